/*
 * Fragment that fetches check records for the current user's account from a remote service and
 * lists them. When its view is created it posts a JSON request built from the host activity's
 * user. The host's progress dialog is shown before the call and dismissed after it. A reply with
 * items becomes CheckSearchManager rows in a CheckAdapter. A reply without items, or a network
 * error, hides the list and shows an error view instead.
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
import com.quasatia.yunzichan.entity.bean.check.CheckSearchManager;
import com.quasatia.yunzichan.entity.model.query.AdminCheckDeviceInfoMessage;
import com.quasatia.yunzichan.entity.model.query.CheckDevicesInfo;
import com.quasatia.yunzichan.ui.activity.query.CheckAndMaintenanceQueryActivity;
import com.quasatia.yunzichan.ui.adapter.CheckAdapter;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 领导督查：下属的检查记录
 */
public class CheckQueryFragment extends Fragment{
    private ListView check_list;
    private List<CheckSearchManager> data;
    private CheckAdapter myAdapter;
    private View view;
    private ViewStub vs_error;
    private CheckAndMaintenanceQueryActivity activity;
    private AdminCheckDeviceInfoMessage reply;
    /**
     * Service endpoint; the command to run is carried as a query parameter.
     */
    private static String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=ManagerCheckInfoSearchCmd";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.check_maintenance_layouttwo,container,false);
        // The host must be CheckAndMaintenanceQueryActivity, since dialogs and the user account
        // are reached through it; the cast fails under any other activity.
        activity=(CheckAndMaintenanceQueryActivity) getActivity();
        check_list=(ListView)view.findViewById(R.id.check_maintenance_listtwo);
        initData();
        return view;
    }

    private void initData(){
        AdminCheckDeviceInfoMessage request = new AdminCheckDeviceInfoMessage();
        request.items = new CheckDevicesInfo[1];
        request.sum = "10";
        request.userName = activity.getUserInfo().getAccount();
        // The request object is serialised to JSON and posted as the raw string body.
        String param = JsonTools.StringToJson_AdminCheck(request);

        OkHttpUtils.postString().url(url).content(param).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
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
                showFragmentView();
            }
        });
    }

    /**
     * The error layout comes from a ViewStub; tv_error can only be found after the stub has been
     * inflated.
     */
    protected void showFragmentView() {
        check_list.setVisibility(View.GONE);
        vs_error = (ViewStub) view.findViewById(R.id.vs_error);
        vs_error.inflate();
        ((TextView) view.findViewById(R.id.tv_error)).setText("网络错误");
    }

    private void putData(String JsonString) {
        reply = JsonTools.JsonToStruct(JsonString,
                AdminCheckDeviceInfoMessage.class);
        // A reply whose items array is null counts as a failed query and gets a toast plus the
        // error view. An empty array instead produces an empty list.
        if (reply.items==null) {
            ToastUtil.showToast(getActivity(), "查询失败");
            showFragmentView();
        }else {
            data=new ArrayList<CheckSearchManager>();
            // Each returned item supplies device name, check time and device status, the three
            // columns CheckAdapter shows.
            for (int j = 0; j < reply.items.length; j++) {
                data.add(new CheckSearchManager(reply.items[j].deviceName, reply.items[j].checkTime,
                        reply.items[j].deviceStatus));
            }
            myAdapter=new CheckAdapter(getActivity(),data);
            check_list.setAdapter(myAdapter);
        }
    }
}
