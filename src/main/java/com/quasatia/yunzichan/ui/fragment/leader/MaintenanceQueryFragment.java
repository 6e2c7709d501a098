/*
 * Queries maintenance records for the logged-in user with a JSON POST and lists them. It shows an
 * error panel when the request fails or the reply has no items array. initData builds the request,
 * and the callback shows and dismisses the host activity's progress dialog around the call.
 * putData copies the reply into four parallel arrays, and getData combines them into
 * CheckMaintenanceSearchTwoManager rows and installs a new Check_Maintenance_AdapterTwo. The host
 * must be a CheckAndMaintenanceQueryActivity, and view and check_list must be set before the
 * callback runs, which onCreateView does before initData.
 */
package com.quasatia.yunzichan.ui.fragment.leader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckMaintenanceSearchTwoManager;
import com.quasatia.yunzichan.entity.model.query.AdminMaintainDeviceInfoMessage;
import com.quasatia.yunzichan.entity.model.query.MaintainDevicesInfo;
import com.quasatia.yunzichan.ui.activity.query.CheckAndMaintenanceQueryActivity;
import com.quasatia.yunzichan.ui.adapter.Check_Maintenance_AdapterTwo;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MaintenanceQueryFragment extends Fragment{
    private ListView check_list;
    private List<CheckMaintenanceSearchTwoManager> data;
    private Check_Maintenance_AdapterTwo myAdapter;
    private View view;
    private ViewStub vs_error;
    private CheckAndMaintenanceQueryActivity activity;
    public String JsonString;
    public String shuaxinJson;
    /**
     * The four arrays are parallel: index j in each belongs to the same reply item.
     */
    public String [] deviceNames;
    public String []  times;
    public String[] notes;
    public String[] accounts;
    /**
     * The last parsed reply, kept in a field.
     */
    private AdminMaintainDeviceInfoMessage reply;
    private static String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=ManagerMaintainInfoSearchCmd";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The root view is kept because showFragmentView later looks up the stub and error text
         // inside it.
         view=inflater.inflate(R.layout.check_maintenance_layouttwo,container,false);
        activity=(CheckAndMaintenanceQueryActivity) getActivity();
         initView();

        initData();
        return view;
    }



    private void initData(){
        AdminMaintainDeviceInfoMessage request = new AdminMaintainDeviceInfoMessage();
        // The request carries a one-slot items array, sum "10" and the user's account, serialized
        // by StringToJson_AdminMaintenance.
        request.items = new MaintainDevicesInfo[1];
        request.sum = "10";
        request.userName = activity.getUserInfo().getAccount();
        String param = JsonTools.StringToJson_AdminMaintenance(request);

        // Prints the serialized request body to standard output.
        System.out.println("param JsonStr:"+param);

        // postString sends param as the raw request body. The callback methods run on the main
        // thread through OkHttpUtils, so they may touch views.
        OkHttpUtils.postString().url(url).content(param).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The progress dialog is shown in onBefore and dismissed in onAfter, so it closes
                // whether the request succeeds or fails.
                activity.FragmentShowDialog();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                activity.FragmentDismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                putData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows the error panel instead of the list.
                showFragmentView();
            }
        });
    }

    protected void showFragmentView() {

        check_list.setVisibility(View.GONE);
        // After inflate, the stub leaves the view hierarchy, so this lookup finds it only the
        // first time; the method should run at most once per view.
        vs_error = (ViewStub) view.findViewById(R.id.vs_error);
        vs_error.inflate();
        ((TextView) view.findViewById(R.id.tv_error)).setText("网络错误");
    }


    private void initView(){

        check_list=(ListView)view.findViewById(R.id.check_maintenance_listtwo);
    }
    private void putData(String JsonString) {
        reply = JsonTools.JsonToStruct(JsonString,
                AdminMaintainDeviceInfoMessage.class);

        // A missing items array counts as a failed query. An empty array does neither: no adapter
        // is set and no error shows.
        if (reply.items==null) {
            ToastUtil.showToast(getActivity(), "查询失败");
            showFragmentView();
        }else if (reply.items.length != 0) {
            // Example: three items give four arrays of length 3, with deviceNames[0], times[0],
            // notes[0] and accounts[0] all taken from items[0].
            deviceNames = new String[reply.items.length];
            times=new String[reply.items.length];
            notes=new String[reply.items.length];
            accounts=new String[reply.items.length];
            for (int j = 0; j < reply.items.length; j++) {
                deviceNames[j] = reply.items[j].deviceName;
                times[j]=reply.items[j].checkTime;
                notes[j]=reply.items[j].repairInfo;
                accounts[j]=reply.items[j].maintainUser;
            }
            getData();
        }

    }
    private void getData() {
        // Each load builds a new list and a new adapter rather than updating the old one, so
        // earlier rows are replaced, not appended to.
        data=new ArrayList<CheckMaintenanceSearchTwoManager>();
        for(int i=0;i<deviceNames.length;i++){
            // Values are passed in the order name, time, note, user, which must match the
            // constructor's parameter order.
            data.add(new CheckMaintenanceSearchTwoManager(deviceNames[i],times[i],notes[i],accounts[i]));

        }

        myAdapter=new Check_Maintenance_AdapterTwo(getActivity(),data);
        check_list.setAdapter(myAdapter);
    }
}
