/*
 * Hosts two switchable query panes, CheckQueryFragment and MaintenanceQueryFragment, in one
 * container. Each pane is created the first time its tab is picked and is only hidden and shown
 * after that. Each tab responds to both its row and its text button. The activity also lets code
 * holding it open and close the loading dialog and read the signed-in user's info.
 */
package com.quasatia.yunzichan.ui.activity.query;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.fragment.leader.CheckQueryFragment;
import com.quasatia.yunzichan.ui.fragment.leader.MaintenanceQueryFragment;

public class CheckAndMaintenanceQueryActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout rl_LeadCheck, rl_LeadMaintance;
	private TextView check_maintenance_btn1, check_maintenance_btn2;
	/**
	 * Null until that pane is first added or found among restored fragments; setSelect treats null
	 * as not yet in the container.
	 */
	private Fragment checkQueryFragment, maintenanceQueryFragment;
	private String actTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_maintenance_query);
		initView();
		initEvent();
		// 重建时沿用恢复的fragment
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f instanceof CheckQueryFragment) checkQueryFragment = f;
			if (f instanceof MaintenanceQueryFragment) maintenanceQueryFragment = f;
		}
		// Runs after the lookup above, so a recreated activity shows its restored
		// CheckQueryFragment instead of adding a second one on top.
		setSelect(0);

	}

	private void initEvent() {
		check_maintenance_btn1.setOnClickListener(this);
		check_maintenance_btn2.setOnClickListener(this);
		rl_LeadCheck.setOnClickListener(this);
		rl_LeadMaintance.setOnClickListener(this);

	}

	private void initView() {
		rl_LeadCheck = (RelativeLayout) findViewById(R.id.rl_LeadCheck);
		rl_LeadMaintance = (RelativeLayout) findViewById(R.id.rl_LeadMaintance);

		check_maintenance_btn1 = (TextView) findViewById(R.id.check_maintenance_btn1);
		check_maintenance_btn2 = (TextView) findViewById(R.id.check_maintenance_btn2);
		initTopBar("领导督查", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Hides every existing pane, then shows or adds the requested one in a single committed
	 * transaction. Example: the first call with 0 adds the check pane; then 1 hides it and adds
	 * the maintenance pane; 0 again hides both and shows the check pane. Any other value just
	 * hides everything.
	 */
	private void setSelect(int i) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		hideFragment(transaction);
		switch (i) {
		case 0:
			if (checkQueryFragment == null) {
				checkQueryFragment = new CheckQueryFragment();
				transaction.add(R.id.check_maintenance_fragment,
						checkQueryFragment);
			} else {
				transaction.show(checkQueryFragment);
			}
			break;
		case 1:
			if (maintenanceQueryFragment == null) {
				maintenanceQueryFragment = new MaintenanceQueryFragment();
				transaction.add(R.id.check_maintenance_fragment,
						maintenanceQueryFragment);
			} else {
				transaction.show(maintenanceQueryFragment);
			}
			break;
		default:
			break;
		}
		transaction.commit();
	}

	public void FragmentShowDialog() {
		showDialog();
	}

	public void FragmentDismissDialog() {
		dialogDismiss();
	}

	public UserInfo getUserInfo() {
		// initApplication runs before the static userInfo is read.
		initApplication();
		return MyApplication.userInfo;
	}

	/**
	 * 清除按钮状态
	 */
	private void resetBtn() {
		check_maintenance_btn1.setBackgroundResource(R.drawable.btn_fra_sty);
		check_maintenance_btn2.setBackgroundResource(R.drawable.btn_fra_sty);
	}

	/**
	 * 当fragment已被实例化时，先将其隐藏
	 */
	private void hideFragment(FragmentTransaction transaction) {

		if (checkQueryFragment != null) {
			transaction.hide(checkQueryFragment);
		}

		if (maintenanceQueryFragment != null) {
			transaction.hide(maintenanceQueryFragment);
		}

	}

	@Override
	public void onClick(View v) {
		// The row and the button of the same tab map to the same index; other views are ignored.
		switch (v.getId()) {
		case R.id.rl_LeadCheck:
		case R.id.check_maintenance_btn1:
			setSelect(0);
			break;
		case R.id.rl_LeadMaintance:
		case R.id.check_maintenance_btn2:
			setSelect(1);
			break;
		default:
			break;
		}
	}
}
