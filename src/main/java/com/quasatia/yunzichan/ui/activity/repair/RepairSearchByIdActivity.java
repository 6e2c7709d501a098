/*
 * Shows the repair_search_byid layout under a top bar titled 报修单. The listener in the third slot
 * of the top bar finishes the activity.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;

public class RepairSearchByIdActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_search_byid);
		initViews();
	}
	
	/**
	 * The same initTopBar flags and close listener are used by the detail and search screens.
	 */
	private void initViews() {
		initTopBar("报修单", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
