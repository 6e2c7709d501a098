/*
 * Shows the related file list, where tapping rl_file opens RelevantFileContentActivity with a
 * slide-in animation and the back button finishes.
 */
package com.quasatia.yunzichan.ui.activity.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;

/**
 * 相关文件列表，点击打开文档
 */
public class RelevantFileActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relevant_file_activity);
		initTopBar("相关文件", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.rl_file).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RelevantFileActivity.this, RelevantFileContentActivity.class));
				// Must follow startActivity to replace the default transition for that launch.
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		});
	}
}
