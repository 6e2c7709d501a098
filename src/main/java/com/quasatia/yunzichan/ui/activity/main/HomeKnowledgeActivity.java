/*
 * A menu screen with one tappable row that opens RelevantFileActivity, sliding the new screen in
 * from the right, and a top bar action that closes this screen. initViews must run before
 * initListener, because the row field is only assigned in initViews and would otherwise be null
 * when the listener is set.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.file.RelevantFileActivity;

public class HomeKnowledgeActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rl_tofile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_knowledge_activity);
		initViews();
		initListener();
	}
//点击事件
	private void initListener() {
		rl_tofile.setOnClickListener(this);
	}
//界面初始化
	private void initViews() {
		initTopBar("知识库", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_tofile = (RelativeLayout) findViewById(R.id.rl_tofile);
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the file row is registered with this listener, so any other id falls to default and
		// does nothing.
		case R.id.rl_tofile:
			toOther();
			break;
		
		default:
			break;
		}
	}
//跳转
    private void toOther(){
    	Intent intent = new Intent();
		intent.setClass(this, RelevantFileActivity.class);
		startActivity(intent);
		// This is called right after startActivity so that these enter and exit animations replace
		// the default transition for this launch.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
