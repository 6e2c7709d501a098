/*
 * Fetches the logged-in user's inspection routes from the server and lists the devices on the
 * first route. initViews binds the adapter to the shared list and then calls initData. initData
 * sends a JSON request built from the account. On a reply, dealData parses it and putData copies
 * each device into a map and refreshes the adapter. A progress dialog is shown before the request
 * and dismissed after it, and a network error shows the error page instead.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.model.checkroute.CheckRouteSearchMessage;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.CheckRoundAdapter;
import com.quasatia.yunzichan.utils.JsonTools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HomeSelfCheckActivity extends BaseActivity {
	
	private CheckRoundAdapter adapter;
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private static  final String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=APPCheckRouteSearchCmd";
	private Map<String, Object> item;
	private CheckRouteSearchMessage routeList;
	private ListView lv_check_round;
	private TextView tv_routeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_itself_activity);
		initViews();
		
	}

	private void initViews() {
		initTopBar("巡检自查", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_check_round=(ListView)findViewById(R.id.lv_check_round);
		tv_routeName =(TextView) findViewById(R.id.tv_routeName);
		
		// The adapter holds this same list instance, which is why putData adds to it in place and
		// then calls notifyDataSetChanged instead of creating a new list.
		adapter = new CheckRoundAdapter(this, list);
		lv_check_round.setAdapter(adapter);
		
		initData();
	}

	private void initData(){
		String param = buildRequest();
		http(url, 1, param, new StringCallback() {

			public void onAfter(int id){
				super.onAfter(id);
				dialogDismiss();
			}
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				showDialog();
				
			}
			
			@Override
			public void onResponse(String response, int id) {
				Log.e("Home", response);
				dealData(response);
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				showErrorPage();
			}
		});
	}

	public void dealData(String response) {
		// An empty body is skipped. A reply whose item array is null or empty also leaves the
		// screen unchanged and shows no error page.
		if (!response.equals("")) {
			routeList = parseString(response);
			if(!routeList.responseCommand.equals("")&&routeList.item!=null&&routeList.item.length>0){
				putData();
			}
		}
	}

	
	protected void putData() {
		// Only the first route is shown; with two routes in item, the second one is ignored.
		String routeName = routeList.item[0].routeName;
		tv_routeName.setText("路线名称：" + routeName);
		int length = routeList.item[0].item.length;
		for(int i=0;i<length;i++){
			// Each device gets a fresh map; reusing one map would make every row show the last
			// device's values.
			item = new HashMap<String, Object>();
			item.put("deviceName", routeList.item[0].item[i].nameCn);
			item.put("labelQr", routeList.item[0].item[i].labelQr);
			item.put("deviceClassifyCn", routeList.item[0].item[i].deviceClassifyCn);
			item.put("buildingCn", routeList.item[0].item[i].buildingCn);
			item.put("position", routeList.item[0].item[i].position);
			list.add(item);
		}
		adapter.notifyDataSetChanged();
		
		
	}

	private CheckRouteSearchMessage parseString(String response) {
		return JsonTools.JsonToStruct(response,
				CheckRouteSearchMessage.class);
	}

	private String buildRequest() {
		CheckRouteSearchMessage checkRoute = new CheckRouteSearchMessage();
		initApplication();
		checkRoute.userAccountName = MyApplication.userInfo.getAccount();
		// The request carries only the account name set above.
		return JsonTools.StringToJson_CheckRoute(checkRoute);
	}
	

}
