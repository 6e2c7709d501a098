/*
 * Check menu screen with two entries. One opens the scan capture screen tagged with the
 * elevator-check activity name. The other opens check records: the local template-record list when
 * checkMode reports no network, and the online check query screen otherwise. Either screen slides
 * in from the right.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.MipcaActivityCapture;
import com.quasatia.yunzichan.ui.activity.check.CheckQueryActivity;
import com.quasatia.yunzichan.ui.activity.query.CheckInfoByTempletelocalActivity;
import com.quasatia.yunzichan.utils.Constant;

public class HomeCheckIndexActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_check_index_activity);
		initViews();
	}
//界面初始化
	private void initViews() {
		initTopBar("检查", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.rl_check).setOnClickListener(this);
		findViewById(R.id.rl_check_record).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_check:
			//扫码检查电梯
			intent.setClass(this, MipcaActivityCapture.class);
			// The capture screen receives the name of the activity to continue with through the
			// "ClassNamecn" extra.
			intent.putExtra("ClassNamecn", "CheckElevatorActivity");
			break;
		case R.id.rl_check_record:
			//检查记录，离线时查本地
			if (checkMode() == Constant.NETWORKOFF) {
				intent.setClass(this, CheckInfoByTempletelocalActivity.class);
				// The offline record list is told which local table to read through the
				// "tableName" extra.
				intent.putExtra("tableName", "SenseLIFT");
			} else {
				intent.setClass(this, CheckQueryActivity.class);
			}
			break;
		default:
			// Clicks from any other view return here, so an Intent with no target class is never
			// started and no transition runs.
			return;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
