/*
 * Shows the text_set_activity layout with a top bar. The only behaviour is the close action: the
 * listener in the third slot of the top bar finishes the activity.
 */
package com.quasatia.yunzichan.ui.activity.system;

import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;

public class TextSetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_set_activity);
		initViews();
	}
	
	/**
	 * This uses the same top-bar flags and finish listener as the repair screens, so the bar looks
	 * and behaves the same way.
	 */
	private void initViews() {
		initTopBar("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
