/*
 * Maintenance menu screen that opens either the online maintenance query or the locally stored
 * maintenance records, sliding the new screen in from the right.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.maintenance.MaintenanceQueryActivity;
import com.quasatia.yunzichan.ui.activity.query.MaintenanceInfoByTempletelocalActivity;

public class HomeMaintenanceIndexActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_maintenance_index_activity);
		initViews();
	}
//界面初始化
	private void initViews() {
		initTopBar("维保", true, false, true);
		// Only the third listener is supplied; the back control closes this menu and returns to
		// the previous screen.
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.rl_maintenance_query).setOnClickListener(this);
		findViewById(R.id.rl_maintenance_local).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_maintenance_query:
			intent.setClass(this, MaintenanceQueryActivity.class);
			break;
		case R.id.rl_maintenance_local:
			intent.setClass(this, MaintenanceInfoByTempletelocalActivity.class);
			break;
		default:
			// Unknown view ids return early, so no empty Intent is started and no slide animation
			// is applied.
			return;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
