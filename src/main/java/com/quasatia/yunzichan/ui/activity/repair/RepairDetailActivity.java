/*
 * Shows one repair order passed in as a JSON string. onCreate stores the "listItem" intent extra,
 * and then initViews binds the labels and calls putData. putData parses the string into a
 * MaintenanceOrderProperty and writes each label as a Chinese caption followed by the field value.
 * The listener passed in the third slot of the top bar closes the screen.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.utils.JsonTools;

public class RepairDetailActivity extends BaseActivity {
	private TextView tv_Ordercode,tv_reportPerson,tv_telephone,
					tv_deviceNameCn,tv_deviceId,tv_building,tv_faultReport,
					tv_repairUser,tv_position,tv_disposeTime,tv_status;
	/**
	 * Parsed form of dataStr. It is set only in putData and stays null if the JSON cannot be
	 * mapped.
	 */
	private MaintenanceOrderProperty items;
	private String dataStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_detial_activity);
		// This must run before initViews, because initViews ends in putData, which reads dataStr.
		dataStr = getIntent().getStringExtra("listItem");
		initViews();
		initTopBar("详情", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initViews(){
		tv_Ordercode = (TextView) findViewById(R.id.tv_Ordercode);
		tv_reportPerson = (TextView) findViewById(R.id.tv_reportPerson);
		tv_telephone = (TextView) findViewById(R.id.tv_telephone);
		tv_deviceNameCn = (TextView) findViewById(R.id.tv_deviceNameCn);
		tv_reportPerson = (TextView) findViewById(R.id.tv_reportPerson);
		tv_deviceId = (TextView) findViewById(R.id.tv_deviceId);
		tv_building = (TextView) findViewById(R.id.tv_building);
		tv_faultReport = (TextView) findViewById(R.id.tv_faultReport);
		tv_repairUser = (TextView) findViewById(R.id.tv_repairUser);
		tv_position = (TextView) findViewById(R.id.tv_position);
		tv_disposeTime = (TextView) findViewById(R.id.tv_disposeTime);
		tv_status = (TextView) findViewById(R.id.tv_status);
		putData();
	}
	
	private void putData(){
		items = JsonTools
				.JsonToStruct(dataStr, MaintenanceOrderProperty.class);
		// If parsing fails, each label keeps the text from the layout. If a field is null, string
		// concatenation shows it as "null" after its caption.
		if(items!=null){
			tv_Ordercode.setText("工单编号："+items.orderCode);
			tv_reportPerson.setText("报修人："+items.reportPerson);
			tv_telephone.setText("报修电话："+items.telephone);
			tv_deviceNameCn.setText("设备名称:"+items.deviceNameCn);
			tv_deviceId.setText("设备编号:"+items.deviceId);
			tv_building.setText("所属建筑:"+items.building);
			tv_faultReport.setText("故障描述:"+items.faultReport);
			tv_repairUser.setText("维修人:"+items.repairUser);
			tv_position.setText("安装位置:"+items.position);
			tv_disposeTime.setText("申请时间:"+items.disposeTime);
			tv_status.setText("状态:"+items.status);
		}
	}
}
