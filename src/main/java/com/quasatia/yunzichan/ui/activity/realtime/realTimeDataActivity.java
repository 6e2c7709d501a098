/*
 * Shows live readings for the device whose id arrives in the "ID" intent extra. Each refresh runs
 * through initData, which empties the shared row list, binds a fresh adapter and posts the device
 * id to the server. The response goes to dealData, which either shows the error page or calls
 * putData to fill the header fields and append one row per item. Refreshes happen on each resume
 * and on every 15th one-second tick that ThreadWait sends to the main-thread handler; onDestroy
 * interrupts that thread.
 */
package com.quasatia.yunzichan.ui.activity.realtime;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.model.realtime.RealTimeDataMessage;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.RealTimeDataAdapter;
import com.quasatia.yunzichan.ui.view.NoScrollListView;
import com.quasatia.yunzichan.utils.JsonTools;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 类名：realTimeDataActivity
 * 类的功能描述：实时数据
 */
public class realTimeDataActivity extends BaseActivity {
    private TextView tv_content;
    private static final String TAG = "realTimeDataActivity";
    
    /**
     * Map for the row putData is building; a new one is made for each item.
     */
    private Map<String,Object> item ;
    /**
     * Rows shown by the adapter: initData clears them and putData appends to them.
     */
    private List<Map<String, Object>> list=new ArrayList<Map<String,Object>>();
    
    private RealTimeDataMessage realTimeData;
    private NoScrollListView lv_realTime_Data; 
    private RealTimeDataAdapter adapter;
    private TextView check_timeandstate;//上传时间
    private TextView check_devicename;//设备名称
    private TextView check_devicesno;//设备编号
    private TextView check_devicechangshang;//设备厂商
    private TextView check_devicetype;//设备型号
    private TextView check_devicesnamecn;//中文名称
    private Thread  wait;
    private String deviceId;
    /**
     * Count of one-second ticks, raised only by the handler, so it drives the 15-tick refresh.
     */
    private int time=0;
    private static final String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=RealTimeDataByTemplateCmd";//实时数据
    @Override   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realtime_data_activity);
        deviceId = getIntent().getStringExtra("ID");
        initViews();
        
        // Started after initViews, so the list view exists before any tick can reach initData.
        wait = new ThreadWait();
        wait.start();
    }

    @Override
    protected void onDestroy() {
        // 停止定时刷新线程
        if (wait != null) {
            // Interrupting makes sleep throw InterruptedException, which ends the loop in
            // ThreadWait.run.
            wait.interrupt();
        }
        super.onDestroy();
    }

    //初始化界面
    private void initViews() {
        initTopBar("实时数据",true,false,true);
        initTopBarListener(null, null,new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_content = (TextView) findViewById(R.id.tv_content);
        lv_realTime_Data= (NoScrollListView) findViewById(R.id.lv_realTime_Data);
    }
    
    @Override  
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs on every resume, so data loads on first display and again on each
        // return, apart from the timer.
        initData();
    }

    //初始化 数据
	private synchronized void initData() {
        // The list is cleared before the request, so it stays empty until the response arrives;
        // without this, putData would append a second copy of every row.
        list.clear();
        adapter = new RealTimeDataAdapter(this,list);
        lv_realTime_Data.setAdapter(adapter);
        
        // putData writes to these fields, and they are always set here before the request that
        // leads to putData.
        check_devicename = (TextView)findViewById(R.id.check_devicename);
        check_devicesno = (TextView)findViewById(R.id.check_devicesno);
        check_devicechangshang = (TextView)findViewById(R.id.check_devicechangshang);
        check_devicetype = (TextView)findViewById(R.id.check_devicetype);
        
        RealTimeDataMessage request = new RealTimeDataMessage();
        // Only qr is set; JsonTools turns this object into the request body.
        request.qr = deviceId;
        //把java类以 json 数据转为字符串
        String param = JsonTools.StringToJson_realTime(request);
        //向服务器请求数据
        http(url, 1, param, new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG,response);
                //布局控件，填充数据
                dealData(response);
            }
            
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only tv_content changes, and the list stays empty from the
                // clear above.
                tv_content.setText("网络错误！");
            }
            
        });
        
    
    }
    
    // 根据 result 解析的内容判断网络请求结果
    @SuppressLint("NewApi")
    protected void dealData(String response) {
        
        //如果返回的数据是空的，显示错误页
        if(response.isEmpty()|| response.equals("")){
            // An empty body goes to the error page before any JSON parsing.
            showErrorPage();
            return;
        }
        // 将 json 形式的字符串转换为对象
        realTimeData = JsonTools.JsonToStruct(response, RealTimeDataMessage.class);
        // Only the exact value "Fail" counts as a server failure.
        if(realTimeData .responseCommand.equals("Fail")){
            showErrorPage();
            return ;
        }
        //请求没有返回设备数据
        if(realTimeData.items==null){
            // Without items, the header fields are not filled.
            showErrorPage();
        }else{
            //显示全部信息
            putData();
        }
    } 

    //显示 数据
    private void putData() {
        check_devicename.setText(realTimeData.deviceName);
        check_devicesno.setText(realTimeData.qr);
        check_devicechangshang.setText(realTimeData.company);
        check_devicetype.setText(realTimeData.deviceType);
        
        // For example, three items add three maps with keys "nameCn" and "realdata".
        for (int i = 0; i < realTimeData.items.length; i++) {
            item = new HashMap<String, Object>();
            item.put("nameCn", realTimeData.items[i].nameCn);
            item.put("realdata", realTimeData.items[i].realdata);
            
            list.add(item);
        }
        // Redraws the list after the new rows are appended.
        adapter.notifyDataSetChanged();
        
    }

    //延时处理
    final Handler handler = new Handler(){
        // The handler is created with the activity on the main thread, so this runs there and may
        // touch views.
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                time++;
                // Refreshes when time reaches 15, 30, 45 and so on, so about every 15 seconds
                // after the first 15 ticks.
                if(time%15 == 0){ 
                    initData();//15秒跟新下实时数据
                    }
                break;
            default:
                break;
                }
        };
    };
    
    /**
     * Sends message 0 once a second until it is interrupted.
     */
    class ThreadWait extends Thread{
        @Override
        public void run() {
            try {
               while(true){
                   // The sleep comes before the send, so the first tick arrives after one second.
                   sleep(1000);
                   handler.sendEmptyMessage(0);
               }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    
}
