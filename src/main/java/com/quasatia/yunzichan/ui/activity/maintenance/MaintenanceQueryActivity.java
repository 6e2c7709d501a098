/*
 * Shows maintenance records in a list, read from the local database when checkMode() reports
 * offline and from the server otherwise. Online, onCreate sends a default query through http(),
 * and its callback parses the reply. The advanced-query button instead builds networkgaojiTask and
 * runs it on a new thread with a blocking HttpRequest.sendPost; the JSON comes back through
 * handler. Both server paths store the parsed result in reply and pass through putData and then
 * getData, which rebuild the list and a fresh MaintenanceAdapter.
 */
package com.quasatia.yunzichan.ui.activity.maintenance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.bean.MaintenanceSearchManager;
import com.quasatia.yunzichan.entity.model.maintenance.InfosQueryItems;
import com.quasatia.yunzichan.entity.model.maintenance.MaintainAdvancedQueryMessage;
import com.quasatia.yunzichan.entity.model.maintenance.MaintainrepairInfosQueryMessage;
import com.quasatia.yunzichan.net.HttpRequest;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.MaintenanceAdapter;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MaintenanceQueryActivity extends BaseActivity {

    private static String TAG = "MaintenanceQueryActivity";
    private MaintenanceAdapter myAdapter;
    private List<MaintenanceSearchManager> data;
    private static String url = "http://203.0.113.62/DevOpsNoSpring/servlet/DevOpsService?cmd=MaintainrepairInfosSearchCmd";
    private static String urlgaoji = "http://203.0.113.62/DevOpsNoSpring/servlet/DevOpsService?cmd=MaintainAdvancedSearchCmd";
    public String JsonString;
    private MaintainrepairInfosQueryMessage reply;
    private MaintainAdvancedQueryMessage replygaoji;
    public EditText check_start_time;
    public EditText check_end_time;
    private ListView maintenance_list;
    /**
     * Parallel arrays filled by putData: index i in each comes from reply.items[i], so all three
     * have the same length when getData reads them.
     */
    private String[] deviceNames;
    private String[] Times;
    private String[] repairInfo;
    private DBUtils dbu;

    /**
     * Created by handler() on the main thread during onCreate, so handleMessage runs on that
     * thread and may update the list view.
     */
    public Handler handler;
    public Runnable networkgaojiTask;
    public String shuaxinJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_query);
        initView();
        // Must run before any advanced query can start, because networkgaojiTask sends its result
        // through this handler.
        handler();
        initTopBarListener(null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Constant.NETWORKOFF == checkMode()) {
            initDataLoc();
        } else {
            initData();
        }

    }

    private void initDataLoc() {
        dbu = new DBUtils(initApplication());
        // This empty list is only logged (size 0) and then replaced by whatever getMaintain
        // returns.
        data = new ArrayList<>();
        Log.e(TAG, data.size() + "");
        data = dbu.getMaintain();
        myAdapter = new MaintenanceAdapter(MaintenanceQueryActivity.this, data);
        maintenance_list.setAdapter(myAdapter);
    }

    private void initView() {
        initTopBar("维保记录", true, false, true);
        maintenance_list = (ListView) findViewById(R.id.maintenance_list);
        maintenance_list.setSelector(R.color.transport);
        check_start_time = (EditText) findViewById(R.id.check_start_time);
        check_end_time = (EditText) findViewById(R.id.check_end_time);
        findViewById(R.id.maintenance_gaojiquery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is dismissed in handleMessage when the worker's message
                // arrives; handlergaoji rebuilds the Runnable on each click before the thread
                // starts it.
                showDialog();
                handlergaoji();
                // sendPost blocks until the server answers, so it runs on a separate thread rather
                // than the main one.
                new Thread(networkgaojiTask).start();
            }
        });
    }

    private void initData() {
        // Default query: a one-slot items array whose element stays null, a count of "10" and the
        // signed-in account, with no time range.
        MaintainrepairInfosQueryMessage request = new MaintainrepairInfosQueryMessage();
        request.items = new InfosQueryItems[1];
        request.sum = "10";
        initApplication();
        request.userName = MyApplication.userInfo.getAccount();

        String param = JsonTools.StringToJson_Maintenance_Select(request);

        // Request id 1. onBefore and onAfter bracket the call with the loading dialog, and onError
        // replaces the screen with the error page.
        http(url, 1, param, new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dialogDismiss();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showErrorPage();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, response);
                reply = JsonTools.JsonToStruct(response,
                        MaintainrepairInfosQueryMessage.class);
                // A "Fail" reply only shows the failure toast and leaves the current list as it
                // was; any other reply goes to putData, which does its own null checks.
                if (reply.responseCommand.equals("Fail")) {
                    ToastUtil.showToast(MaintenanceQueryActivity.this.getApplicationContext(), "查询失败");
                } else {
                    putData();

                }
            }
        });
    }

    private void handler() {
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                dialogDismiss();
                switch (msg.what) {
                    case 1:
                        // The advanced reply is parsed as MaintainrepairInfosQueryMessage, the
                        // same type as the default query, so both paths share putData; what 1 is
                        // the code networkgaojiTask sends.
                        reply = JsonTools.JsonToStruct(msg.getData().getString("json"),
                                MaintainrepairInfosQueryMessage.class);
                        putData();
                        break;
                    default:
                        break;
                }

            }

        };

    }

    private void putData() {
        // A missing reply or items array shows the failure toast and keeps the old list. With 3
        // items, each array gets length 3, and entry 2 of each holds item 2's device name, check
        // time and repair info.
        if (reply == null || reply.items == null) {
            ToastUtil.showToast(getApplicationContext(), "查询失败");
        } else {
            deviceNames = new String[reply.items.length];
            Times = new String[reply.items.length];
            repairInfo = new String[reply.items.length];
            for (int i = 0; i < reply.items.length; i++) {
                deviceNames[i] = reply.items[i].deviceName;
                Times[i] = reply.items[i].checkTime;
                repairInfo[i] = reply.items[i].repairInfo;
            }
            getData();
        }
    }

    private void getData() {
        // Each call builds a new list and adapter. Zero items gives an empty list, so the view is
        // cleared rather than kept.
        data = new ArrayList<>();
        for (int i = 0; i < deviceNames.length; i++) {
            data.add(new MaintenanceSearchManager(deviceNames[i], Times[i], repairInfo[i]));
        }
        myAdapter = new MaintenanceAdapter(MaintenanceQueryActivity.this, data);
        maintenance_list.setAdapter(myAdapter);
    }

    public void handlergaoji() {
        // The time fields are read when run() executes, so the request uses whatever text is
        // present at that moment, unchecked here.
        networkgaojiTask = new Runnable() {

            @Override
            public void run() {
                MaintainAdvancedQueryMessage request = new MaintainAdvancedQueryMessage();
                request.startTime = check_start_time.getText().toString();
                request.endTime = check_end_time.getText().toString();
                request.items = new InfosQueryItems[1];
                request.sum = "10";
                initApplication();
                request.userName = MyApplication.userInfo.getAccount();
                String param = JsonTools.StringToJson_Maintenance_ASelect(request);
                System.out.println("param JsonStr:" + param);
                String json = HttpRequest.sendPost(urlgaoji, param);
                // The reply travels in a Bundle under the key "json" with what = 1, which is what
                // handleMessage reads.
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("json", json);
                msg.setData(data);
                msg.what = 1;
                handler.sendMessage(msg);

            }
        };
    }

}
