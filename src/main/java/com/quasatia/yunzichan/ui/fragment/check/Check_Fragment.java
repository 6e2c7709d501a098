/*
 * Fetches the current user's latest check records for one template and lists each record's time
 * and device name. onCreateView reads tempCode from the arguments and binds a CheckAdapter to the
 * list field. It then posts the request through the hosting CheckQueryActivity, whose reply fills
 * that same list and refreshes the adapter. The host must be a CheckQueryActivity, since initViews
 * casts getActivity() to it.
 */
package com.quasatia.yunzichan.ui.fragment.check;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.check.CheckSearchManager;
import com.quasatia.yunzichan.entity.model.check.CheckLastInfoByUserMessage;
import com.quasatia.yunzichan.entity.model.check.CheckListForOnedeviceInfo;
import com.quasatia.yunzichan.ui.activity.check.CheckQueryActivity;
import com.quasatia.yunzichan.ui.adapter.CheckAdapter;
import com.quasatia.yunzichan.ui.fragment.base.BaseFragment;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class Check_Fragment extends BaseFragment{

	private static final String TAG = "Check_Fragment";
	private ListView lv_elec;
	/**
	 * The adapter holds this same instance, so it is only cleared and appended to, never
	 * reassigned; otherwise notifyDataSetChanged would not show the new rows.
	 */
	List<CheckSearchManager> list = new ArrayList<CheckSearchManager>();
	private CheckAdapter myAdapter;
	private String tempCode;
	private CheckQueryActivity activity;
	private CheckLastInfoByUserMessage reply;
	/**
	 * Service endpoint, with the template search command chosen in its query string.
	 */
	private static String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=CheckInfosSearchByTemplateCmd";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_check, container, false);
		initViews(view);
		// tempCode must be supplied in the fragment arguments; without arguments, getArguments()
		// returns null and this line throws.
		tempCode = getArguments().getString("tempCode");
		 initViews(view);
	     initData();
		return view;
	}
	
	/**
	 * Loading does not happen here but in onCreateView, so the query runs each time the view is
	 * created.
	 */
	@Override
	protected void onLoad() {
	}
	private void initData() {
		// Clearing first keeps a re-created view from showing rows from an earlier load twice.
		list.clear();
		CheckLastInfoByUserMessage request = new CheckLastInfoByUserMessage();
		request.items = new CheckListForOnedeviceInfo[1];
		request.sum = "10";
		activity.getMyApplication();
		// The account comes from the static MyApplication.userInfo, so a user must already be
		// logged in.
		request.userName = MyApplication.userInfo.getAccount();
		request.templateCode = tempCode;
		String param = JsonTools.StringToJson_CheckSelect(request);
		// The request is sent through the host activity's getHttp with request id 1.
		activity.getHttp(url, 1, param, new StringCallback() {
			@Override
			public void onResponse(String response,int id) {
				Log.e(TAG, response);
				reply = JsonTools.JsonToStruct(response,
						CheckLastInfoByUserMessage.class);
				// Only responseCommand "OK" fills the list; any other value shows a failure toast
				// and leaves the list empty.
				if (reply.responseCommand.equals("OK")) {
					putData();
				}else{
					ToastUtil.showToast(getActivity(), "查询失败");
				}
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtil.showToast(getActivity(), "查询失败");
			}
			
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);

			}
			
			@Override
			public void onAfter(int id) {
				super.onAfter(id);

			}
		});
	}

	protected void putData() {
		// A null or empty items array leaves the cleared list as it is, with no refresh.
		if (reply.items == null || reply.items.length==0) {
			return;
		}
		for (int i = 0; i < reply.items.length; i++) {
			CheckSearchManager checkSearchManager = new CheckSearchManager();
			checkSearchManager.setTime( reply.items[i].timestamp);
			checkSearchManager.setDeviceName(reply.items[i].deviceName);
			list.add(checkSearchManager);
		}
		// Rows appear only after this call, because the adapter reads the shared list directly.
		myAdapter.notifyDataSetChanged();
	}
	
	private void initViews(View view) {
		// The host activity is cached here because initData needs it for the HTTP call.
		activity = (CheckQueryActivity)getActivity();
		lv_elec = (ListView) view.findViewById(R.id.lv_elec);
		myAdapter = new CheckAdapter(getActivity(), list);
		lv_elec.setAdapter(myAdapter);
	}
}
