/*
 * Repair request form that saves orders locally. After checking that device name and fault
 * description are filled in, it builds a MaintenanceOrderProperty and serialises it to JSON. It
 * then inserts the JSON into the local database with status 0, shows a toast and closes. The order
 * code and the request time are both taken from the same Date, so they describe the same instant.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 填写报修单并保存到本地，上传时一并提交
 */
public class AddRepairActivity extends BaseActivity {
	private EditText et_device, et_position, et_fault, et_person, et_telephone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_repair_activity);
		initTopBar("报修", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		et_device = (EditText) findViewById(R.id.et_device);
		et_position = (EditText) findViewById(R.id.et_position);
		et_fault = (EditText) findViewById(R.id.et_fault);
		et_person = (EditText) findViewById(R.id.et_person);
		et_telephone = (EditText) findViewById(R.id.et_telephone);
		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * Only device and fault are required. Both are trimmed first, so whitespace-only input counts
	 * as empty; position, reporter and telephone may be left blank.
	 */
	private void save() {
		String device = et_device.getText().toString().trim();
		String fault = et_fault.getText().toString().trim();
		if (device.equals("") || fault.equals("")) {
			ToastUtil.showToast(this, "设备名称和故障描述不能为空");
			return;
		}
		Date now = new Date();
		MaintenanceOrderProperty order = new MaintenanceOrderProperty();
		// The code is "WX" followed by the time to the second; a save at 14:05:09 gives a code
		// ending in 140509. Two saves within the same second get the same code.
		order.orderCode = "WX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now);
		initApplication();
		// The account stored on the order comes from the shared user info that initApplication
		// prepares on the line before.
		order.userAccountName = MyApplication.userInfo.getAccount();
		order.deviceNameCn = device;
		order.position = et_position.getText().toString().trim();
		order.faultReport = fault;
		order.reportPerson = et_person.getText().toString().trim();
		order.telephone = et_telephone.getText().toString().trim();
		order.disposeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
		order.status = 0;
		// The status passed beside the JSON is the same 0 written into the order, so both stay in
		// step.
		new DBUtils(initApplication()).insertRepair(JsonTools.StringToJson_Back(order), order.status);
		ToastUtil.showToast(this, "保存成功");
		finish();
	}
}
