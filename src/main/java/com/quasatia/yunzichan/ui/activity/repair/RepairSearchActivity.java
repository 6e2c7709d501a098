/*
 * Builds the repair order list through one of two paths, both started from onCreate via loadData
 * after a progress dialog is shown. In the first path, ThreadWait pauses, reads JSON rows from
 * DBUtils.selectRepair into ls and posts the list to handler, which sets the adapter on the UI
 * thread. In the second path, initData sends a request through http, and
 * MyStringCallback.onResponse parses the reply and fills ls through putData. IntentToWards later
 * reads reply or ls, depending on the mode, to pick the tapped row.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.model.repair.ApplyMaintenancePropertyMessage;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderPropertyView;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.RepairAdapter;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.JsonTools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Lists repair orders, read from the local database when checkMode() is Constant.NETWORKOFF and from the server
 * otherwise. Tapping a row opens RepairDetailActivity.
 */
public class RepairSearchActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String TAG = "RepairSearchActivity";
	private static final String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=MaintenanceOrderSearchCmd";
	ListView lv_repair;
	TextView tv_null;
	private RepairAdapter adapter;
	MaintenanceOrderPropertyView reply;
	/**
	 * Shared by both loading paths. ThreadWait fills it on a background thread and hands the same
	 * list object to the adapter through the handler message.
	 */
	List<MaintenanceOrderProperty> ls = new ArrayList<MaintenanceOrderProperty>();
	private List<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_search_activity);
		initViews();
		initListeners();
		loadData();
	}

	private void initViews() {
		lv_repair = (ListView) findViewById(R.id.lv_repair);
		tv_null = (TextView) findViewById(R.id.tv_null);
		initTopBar("报修查询", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void loadData() {
		// On the local path, handler dismisses this dialog. On the network path, onBefore shows it
		// again and onAfter dismisses it.
		showDialog();
		if (checkMode() == Constant.NETWORKOFF) {
			LoadLocData();
		} else {
			initData();
		}
	}

	private void LoadLocData() {
		new ThreadWait().start();

	}

	private void initListeners() {
		lv_repair.setOnItemClickListener(this);
	}

	private void putData() {
		
		ls.clear();
		// Needs reply and reply.items non-null; onResponse calls this only after checking both
		// and finding at least one item.
		for (int i = 0; i < reply.items.length; i++) {
			ls.add(reply.items[i]);
		}
		adapter = new RepairAdapter(ls, this);
		lv_repair.setAdapter(adapter);
	}

	/**
	 * This only makes tv_null visible. Passing false leaves its visibility unchanged.
	 */
	protected void isShowDataNull(boolean isShow) {
		if (isShow)
			tv_null.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	protected boolean isShow(String res) {
		// An empty string returns false and any other string returns true. A null res throws
		// NullPointerException from equals.
		if (res.equals("") || res.isEmpty())
			return false;
		else
			return true;
	}

	private void initData() {
		ApplyMaintenancePropertyMessage request = new ApplyMaintenancePropertyMessage();
		initApplication();
		// Only the account is filled from the user. The status is 0 and the time, address and
		// keyword filters are empty strings before StringToJson_Repair serializes the message.
		request.userAccountName = MyApplication.userInfo.getAccount();
		request.status = 0;
		request.startTime = "";
		request.endTime = "";
		request.address = "";
		request.keyword = "";
		String param = JsonTools.StringToJson_Repair(request);
		http(url, 1, param, new MyStringCallback());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		IntentToWards(position);
	}

	private void IntentToWards(int pos) {
		ArrayList<MaintenanceOrderProperty> list = new ArrayList<MaintenanceOrderProperty>();
		MaintenanceOrderProperty item = null;
		// pos indexes the list the adapter was built from: reply.items in network mode, ls
		// filled by ThreadWait otherwise.
		if (checkMode() == Constant.NETWORKONLINE) {
			for (int i = 0; i < reply.items.length; i++) {
				list.add(reply.items[i]);
			}
			item = list.get(pos);
		} else {
			// When ls is empty, the loop body never runs and item stays null when it is serialized
			// below.
			for (int i = 0; i < ls.size(); i++) {
				item = ls.get(pos);
			}
		}
		// The chosen order goes back to JSON and is passed as "listItem", which
		// RepairDetailActivity parses again.
		String str = JsonTools.StringToJson_Back(item);
		Intent intent = new Intent();
		intent.setClass(RepairSearchActivity.this, RepairDetailActivity.class);
		intent.putExtra("listItem", str);
		startActivity(intent);
	}

	public class MyStringCallback extends StringCallback {
		@Override
		public void onBefore(Request request, int id) {
			super.onBefore(request, id);
			showDialog();
		}

		@Override
		public void onAfter(int id) {
			super.onAfter(id);
			dialogDismiss();
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			showErrorPage();
		}

		@Override
		public void onResponse(String response, int id) {
			Log.e(TAG, response);
			reply = JsonTools.JsonToStruct(
					response, MaintenanceOrderPropertyView.class);

			// A reply counts as successful only when it parsed and its responseCommand equals
			// "OK". Calling equals on the literal keeps a null command from throwing.
			if (reply != null && "OK".equals(reply.responseCommand)) {
				// Both a missing array and an empty array show tv_null as the list's empty view.
				if (reply.items == null || reply.items.length == 0) {
					isShowDataNull(true);
					lv_repair.setEmptyView(tv_null);
				} else {
					putData();
				}
			} else {
				isShowDataNull(true);
				lv_repair.setEmptyView(tv_null);
			}
		}
	}

	/**
	 * Because no Looper is passed, the handler binds to the thread that creates the activity, so
	 * its messages run on the UI thread. Every message dismisses the dialog, but only what == 1
	 * carries a list to display.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			dialogDismiss();
			switch (msg.what) {
			case 1:
				List<MaintenanceOrderProperty> ls = (List<MaintenanceOrderProperty>) msg.obj;
				adapter = new RepairAdapter(ls, RepairSearchActivity.this);
				lv_repair.setAdapter(adapter);
				dialogDismiss();
				break;
			}
		};
	};

	class ThreadWait extends Thread {
		@Override
		public void run() {
			try {
				// Waits 3000 ms before reading the database, so the dialog stays up for at least
				// that long.
				sleep(3000);
				DBUtils dbu = new DBUtils(initApplication());
				list = dbu.selectRepair();
				ls.clear();
				// Each row is one JSON string that fastjson maps to a MaintenanceOrderProperty.
				for (int i = 0; i < list.size(); i++) {// 进行数据的集合
					MaintenanceOrderProperty mop = JSON.parseObject(
							list.get(i), MaintenanceOrderProperty.class);
					ls.add(mop);
				}
				Message msg = Message.obtain(handler, 1, ls);
				msg.sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading or parsing sends message 0. The handler only dismisses
				// the dialog for it and sets no adapter.
				handler.sendEmptyMessage(0);
			}
		}
	}
}
