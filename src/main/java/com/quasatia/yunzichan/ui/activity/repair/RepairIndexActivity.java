/*
 * Repair menu screen with four entries: a new repair form, repair search, search by id and saved
 * drafts. Each entry opens its screen with the same right-to-left slide, and clicks from any other
 * view are ignored.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;

public class RepairIndexActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.repair_index_activity);
		initViews();
	}
//界面初始化
	private void initViews() {
		initTopBar("报修", true, false, true);
		// Only the back-control listener is supplied; it closes this menu.
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.rl_add_repair).setOnClickListener(this);
		findViewById(R.id.rl_repair_search).setOnClickListener(this);
		findViewById(R.id.rl_repair_byid).setOnClickListener(this);
		findViewById(R.id.rl_repair_draft).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_add_repair:
			intent.setClass(this, AddRepairActivity.class);
			break;
		case R.id.rl_repair_search:
			intent.setClass(this, RepairSearchActivity.class);
			break;
		case R.id.rl_repair_byid:
			intent.setClass(this, RepairSearchByIdActivity.class);
			break;
		case R.id.rl_repair_draft:
			intent.setClass(this, RepairdraftActivity.class);
			break;
		default:
			// Unknown ids return before startActivity, so the transition only plays when a target
			// was chosen.
			return;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
