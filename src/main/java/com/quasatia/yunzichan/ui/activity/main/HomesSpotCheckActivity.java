/*
 * Shows the site inspection records for one device, whose id arrives as the "ID" intent extra. Two
 * requests run in order. initData asks for the device's check template. When that reply says OK
 * and holds at least one template, getCheckData asks for the records for this device and the
 * logged-in user. putData turns each record into a CheckOneDevice and refreshes the adapter, which
 * shares the list. The dialog shown before the first request stays up across both requests. It is
 * dismissed at the end of the second, or when the chain stops on an error page.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.check.CheckOneDevice;
import com.quasatia.yunzichan.entity.model.check.CheckTemplateMessage;
import com.quasatia.yunzichan.entity.model.check.SiteInspectionMessage;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.CheckOneDeviceAdapter;
import com.quasatia.yunzichan.utils.JsonTools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HomesSpotCheckActivity extends BaseActivity {
	/**
	 * Holds the templateCode of the first template returned by the template request.
	 */
	private String Template;
	private CheckTemplateMessage checkTemplateMessage;
	private CheckOneDeviceAdapter adapter;
	private List<CheckOneDevice> list = new ArrayList<CheckOneDevice>();
	private String deviceId;
	private ListView lv_checkInfoByDevice;
	private SiteInspectionMessage CheckinfoList;
	private static String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=CheckSiteInspectionSearchCmd";
	private static String url_template = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=GetCheckTemplateCmd";
	private static String TAG="HomesSpotCheckActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spot_check_activity);
		initViews();

	}

	private void initViews() {
		deviceId = getIntent().getStringExtra("ID");
		lv_checkInfoByDevice = (ListView) findViewById(R.id.lv_checkInfoByDevice);
		adapter = new CheckOneDeviceAdapter(list, this);
		lv_checkInfoByDevice.setAdapter(adapter);
		initTopBar("现场督查", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initData();
	}

	/**
	 * 获取模板号
	 */
	private void initData() {
		CheckTemplateMessage ctm = new CheckTemplateMessage();
		ctm.deviceId = deviceId;
		String param = JsonTools.StringToJson_CheckUP(ctm);
		http(url_template, 1, param, new StringCallback() {

			// The decision is made here, after onResponse has stored the parsed reply. On success
			// the dialog is left open so that it also covers the follow-up request.
			public void onAfter(int id) {
				super.onAfter(id);
				if (checkTemplateMessage != null) {
					if (checkTemplateMessage.responseCommand.equals("OK") && checkTemplateMessage.items != null && checkTemplateMessage.items.length > 0) {
						// When several templates come back, only the first is used.
						Template = checkTemplateMessage.items[0].templateCode;
						getCheckData();
					} else {
						dialogDismiss();
						showErrorPage();
					}
				}
			}

			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				showDialog();
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// The dialog is dismissed here as well, because onAfter acts only when a template
				// reply has been stored.
				dialogDismiss();
				showErrorPage();
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e(TAG, response);
				checkTemplateMessage = JsonTools.JsonToStruct(response, CheckTemplateMessage.class);
			}
		});
	}

	/**
	 * 获取现场督查信息
	 */
	private void getCheckData() {
		SiteInspectionMessage request = new SiteInspectionMessage();
		request.deviceId = deviceId;
		initApplication();
		request.userName = MyApplication.userInfo.getAccount();
		String param = JsonTools.StringToJson_spotCheck(request);
		http(url, 1, param, new StringCallback() {

			public void onAfter(int id) {
				super.onAfter(id);
				dialogDismiss();
			}

			@Override
			public void onResponse(String response, int id) {

				Log.e("response", response);

				CheckinfoList = JsonTools.JsonToStruct(response, SiteInspectionMessage.class);

				// && binds tighter than ||, so this shows the error page when item is null or the
				// command is exactly "Fail". With items present, any other command, including
				// null, goes to putData.
				if (CheckinfoList.item == null || CheckinfoList.responseCommand != null && CheckinfoList.responseCommand.equals("Fail")) {
					showErrorPage();

				} else {
					putData();
				}

			}

			@Override
			public void onError(Call call, Exception e, int id) {
				showErrorPage();
			}
		});
	}

	protected void putData() {
		// Rows are appended, never cleared, so each successful reply adds to what the list already
		// shows.
		for (int i = 0; i < CheckinfoList.item.length; i++) {
			CheckOneDevice checkOne = new CheckOneDevice();
			checkOne.setCheckTime(CheckinfoList.item[i].checkTime);
			checkOne.setDeviceManufacturer(CheckinfoList.item[i].company);
			checkOne.setDeviceName(CheckinfoList.item[i].deviceName);
			checkOne.setDeviceNum(CheckinfoList.item[i].deviceNum);
			checkOne.setDeviceType(CheckinfoList.item[i].deviceType);
			list.add(checkOne);
		}
		adapter.notifyDataSetChanged();
	}

}
