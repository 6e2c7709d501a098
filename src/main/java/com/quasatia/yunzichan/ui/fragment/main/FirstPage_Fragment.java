/*
 * Builds the home page grid of feature tiles and runs the action bound to each tile position.
 * initViews fills list with one title, icon and badge map per entry of the main_item_name array,
 * then hands it to a paged RecyclerView whose clicks go to SwitchActivity. Most positions open
 * another screen; position 6 uploads local records on a worker thread, 7 re-downloads reference
 * data into the database, and 8 wipes the database. Worker threads report back through handler,
 * which closes the host's progress dialog, and updateUI lets the host put a badge on tile 6.
 */
package com.quasatia.yunzichan.ui.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.bean.Device;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.entity.model.check.APPTempAndDevRelationItem;
import com.quasatia.yunzichan.entity.model.download.APPAssetItem;
import com.quasatia.yunzichan.entity.model.download.APPAssetTypeItem;
import com.quasatia.yunzichan.entity.model.download.APPDataUpdateMessage;
import com.quasatia.yunzichan.entity.model.download.APPTempleteItem;
import com.quasatia.yunzichan.entity.model.download.AppAccountItem;
import com.quasatia.yunzichan.minterface.DialogCallBack;
import com.quasatia.yunzichan.ui.activity.MipcaActivityCapture;
import com.quasatia.yunzichan.ui.activity.main.HomeCheckIndexActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeKnowledgeActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeMaintenanceIndexActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeSelfCheckActivity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.activity.query.CheckAndMaintenanceQueryActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairIndexActivity;
import com.quasatia.yunzichan.ui.adapter.MainGridViewAdapter;
import com.quasatia.yunzichan.ui.fragment.base.BaseFragment;
import com.quasatia.yunzichan.ui.view.NoScrollGridView;
import com.quasatia.yunzichan.ui.view.PageIndicatorView;
import com.quasatia.yunzichan.ui.view.PageRecyclerView;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.DialogUtil;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.quasatia.yunzichan.utils.downLoad.ConDataFactory;
import com.quasatia.yunzichan.utils.downLoad.DataFactory;
import com.quasatia.yunzichan.utils.downLoad.DeviceData;
import com.quasatia.yunzichan.utils.upLoad.upLoadFile;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/*在MainActivity上的fragment对应的fragment界面*/
public class FirstPage_Fragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "FirstPage_Fragment";
    private ImageView iv_fristPage; //放图片的View
    private PageRecyclerView mRecyclerView = null;
    private PageRecyclerView.PageAdapter myAdapter = null;
    String[] item_name;  //获取出资源文件中的数组，获取名称
    private int[] imgs;
    Map<String, Object> item;
    /**
     * Backing data for the grid; each map holds "title" (String), "img" (drawable id) and "news"
     * (Boolean badge flag), and updateUI edits index 6 of it.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private NoScrollGridView gv_main;
    MainGridViewAdapter adapter;
    private MainActivity activity; //获取MainActivity实例进行操作
    /**
     * Endpoint that updateData posts the account name to; the reply is parsed as
     * APPDataUpdateMessage.
     */
    private static String url_download = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=APPDataUpdateSearchCmd";
    private APPDataUpdateMessage message;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment, and the worker threads post here instead of touching views. What 0 is sent
     * when the upload thread of case 6 finishes and 1 when cleanData's thread finishes; both close
     * the progress dialog opened before that thread started.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.FragmentDismissDialog();
                    ToastUtil.showToast(getActivity(),"\ufffd\u03f4\ufffd\ufffd\u0279\ufffd");
                    break;
                case 1:
                    activity.FragmentDismissDialog();
                    ToastUtil.showToast(getActivity(),"\ufffd\ufffd\ufffd\ufffd\u0279\ufffd");
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast ties this fragment to MainActivity, whose dialog, network and user helpers are
        // used throughout.
        activity = (MainActivity) getActivity(); //初始化实例
        View view = inflater.inflate(R.layout.tab_fristpage, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View v) {
        item_name = getResources().getStringArray(R.array.main_item_name);
        iv_fristPage = (ImageView) v.findViewById(R.id.iv_fristPage); //放图片的imageview
        // Icons are matched to titles by index, so imgs needs at least as many entries as
        // main_item_name (11 here) or the loop below throws ArrayIndexOutOfBoundsException.
        imgs = new int[]{R.mipmap.icon_1, R.mipmap.icon_2, R.mipmap.icon_3, R.mipmap.icon_6,R.mipmap.icon_4,R.mipmap.icon_5,R.mipmap.icon_7,R.mipmap.icon_8,R.mipmap.icon_9,R.mipmap.icon_6,R.mipmap.icon_6};
        // Clearing first keeps a recreated view from appending a second copy of every tile.
        list.clear();
        for (int i = 0; i < item_name.length; i++) {
            item = new HashMap<String, Object>();
            item.put("title", item_name[i]);
            item.put("img", imgs[i]);
            // Every tile starts without a badge; only updateUI turns it on.
            item.put("news",false);
            list.add(item);
        }

        // Three rows by three columns gives nine tiles per page, so with 11 titles tiles 9 and 10
        // land on a second page tracked by the indicator.
        mRecyclerView = (PageRecyclerView) v.findViewById(R.id.cusom_swipe_view);
        //设置每页显示行列数
        mRecyclerView.setPageSize(3, 3);
        //设置item 之间的间距
        mRecyclerView.setPageMargin(30);
        //设置翻页指示视图
        mRecyclerView.setIndicator((PageIndicatorView) v.findViewById(R.id.indicator));
        //内部需要创建自己的ViewHolder
        mRecyclerView.setAdapter(
                myAdapter = mRecyclerView.new PageAdapter(list, new PageRecyclerView.CallBack() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        //输出自己设计的item
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_gv, parent, false);
                        return new MyHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        //绑定标题、图标和提醒标记
                        ((MyHolder) holder).tv.setText(list.get(position).get("title").toString());
                        ((MyHolder) holder).item_gv_img.setImageResource((int) list.get(position).get("img"));
                        // The "news" value is unboxed from Object, so every map must carry a
                        // Boolean under that key or this cast fails.
                        boolean hasNews = (boolean) list.get(position).get("news");
                        // The else branch matters because holders are recycled; without it a
                        // reused view that once showed the badge would keep showing it.
                        if(hasNews){
                            ((MyHolder) holder).tv_itemNews.setText("!");
                            ((MyHolder) holder).tv_itemNews.setVisibility(View.VISIBLE);
                        }else{
                            ((MyHolder) holder).tv_itemNews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onItemClickListener(View itemView, int position) {
                        // Tile position goes straight into SwitchActivity, so the order of
                        // main_item_name decides what each tile does.
                        SwitchActivity(position);
                    }

                    @Override
                    public void onItemLongClickListener(View itemView, int position) {

                    }
                }));

    }

    /**
     * Dispatches by tile position. Cases 0 to 5 start a screen with a slide-in from the right; 4
     * and 9 both open the scanner and pass ClassNamecn naming the screen to lead to; 9 and 10
     * start without the slide. Unknown positions do nothing.
     */
    private void SwitchActivity(int pos) {
        switch (pos) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(getActivity(), HomeCheckIndexActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), RepairIndexActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 2:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), HomeMaintenanceIndexActivity.class);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), CheckAndMaintenanceQueryActivity.class);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 4:
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), MipcaActivityCapture.class);
                intent4.putExtra("ClassNamecn","HomesSpotCheckActivity");
                startActivity(intent4);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case 5:
                //进入知识库
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), HomeKnowledgeActivity.class);
                startActivity(intent5);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                break;
            case 6:
                // Upload needs the network, so it stops with a toast when MainActivity reports
                // NETWORKOFF; both branches end in break, so case 7 is never reached by
                // fall-through.
                if (activity.FragmentCheckNetwork() == Constant.NETWORKOFF) {
                    ToastUtil.showToast(getActivity(), "当前网络不可用请检查你的网络");
                    break;
                } else {

                    MyApplication app = (MyApplication) getActivity().getApplication();
                    final DBUtils dbu = new DBUtils(app);
                    // The dialog opens before the thread starts and is closed by handler message 0
                    // once the upload returns.
                    activity.FragmentShowDialog();
                    try {
                        // These query results are discarded and any exception is only printed, so
                        // a failure here does not stop the upload.
                        dbu.selectRepair();
                        dbu.selectRepairByStatus(1);
                        dbu.selectRepairByStatus(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Thread(new Runnable() {  //开启一个线程

                        @Override
                        public void run() {
                            // Runs on the worker thread; the result string is only logged, and
                            // message 0 follows once upLoadAll returns.
                            String result = upLoadFile.upLoadAll(dbu,getActivity());
                            Log.e("RESULT", result);
                            handler.sendEmptyMessage(0);
                        }
                    }).start();

                    break;
                }
            case 7:
                // Confirmation comes first because updateData replaces every table.
                DialogUtil.showMyDialog(getActivity(), "是否更新数据", new DialogCallBack() {
                    @Override
                    public void sure() {
                        DialogUtil.dismissMyDialog();
                        //更新数据,首先清除所有所有数据 在从网络获取数据
                        updateData();
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dismissMyDialog();
                    }
                });
                break;
            case 8:
                // Confirmation guards cleanData, which empties every table.
                DialogUtil.showMyDialog(getActivity(), "是否清理数据", new DialogCallBack() {

                    @Override
                    public void sure() {
                        DialogUtil.dismissMyDialog();
                        cleanData();
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dismissMyDialog();
                    }
                });
                break;
            case 9:
                Intent intent10 = new Intent();
                intent10.setClass(getActivity(), MipcaActivityCapture.class);
                intent10.putExtra("ClassNamecn","realTimeDataActivity");
                startActivity(intent10);
                break;
                case 10: //自检
                Intent intent11 = new Intent();
                intent11.setClass(getActivity(), HomeSelfCheckActivity.class);
                startActivity(intent11);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog on the calling thread, then clears the database on a worker thread after a
     * fixed 3000 ms pause. Message 1 is sent after the try block, so the dialog closes even when
     * clearing throws.
     */
    protected void cleanData() {
        activity.FragmentShowDialog();
        final MyApplication app = (MyApplication) getActivity().getApplication();
        final DBUtils dbu = new DBUtils(app);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives this worker thread its own message queue; loop() is never called, so
                // nothing queued on it runs.
                Looper.prepare();

                try {
                    Thread.sleep(3000);
                    dbu.clearAllTableData();
                    dbu.select();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                   handler.sendEmptyMessage(1);
            }
        }).start();

    }

    /**
     * Sends the signed-in account name to url_download and rebuilds the local database from the
     * reply. The progress dialog opens in onBefore and closes in onAfter, which also calls
     * dbu.select().
     */
    protected void updateData() {
        final MyApplication app = (MyApplication) getActivity().getApplication();
        final DBUtils dbu = new DBUtils(app);
        APPDataUpdateMessage update = new APPDataUpdateMessage();
        update.accountName = activity.getUserInfo().getAccount();
        String para = JsonTools.StringToJson_Update(update);
        DataFactory downLoadFactory = new ConDataFactory();
        DeviceData downLoadDeviceData = downLoadFactory.createData(DeviceData.class);
        downLoadDeviceData.downLoad(url_download, para,
                new StringCallback() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        activity.FragmentDismissDialog();
                        try {
                            dbu.select();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        activity.FragmentShowDialog();
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        Log.e("response", response);
                        // The JSON reply is mapped into the message fields read below; when
                        // responseCommand is "Fail" only a toast is shown and the database stays
                        // as it was.
                        message = JsonTools
                                .JsonToStruct(response,
                                        APPDataUpdateMessage.class);
                        if (message.resp.responseCommand.equals("Fail")) {
                            ToastUtil.showToast(getActivity(), "查询失败");
                        } else {
                            AppAccountItem[] account = message.account;
                            APPAssetItem[] asset = message.assets;
                            APPTempleteItem[] templete = message.templete;
                            APPTempAndDevRelationItem[] relation = message.relation;
                            APPAssetTypeItem[] assetType = message.assetsType;
                            List<UserInfo> ls = new ArrayList<>();
                            // Each account row becomes one UserInfo, copied field by field,
                            // including password, company and role.
                            for (int i = 0; i < account.length; i++) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.setAccount(account[i].account);
                                userInfo.setPassword(account[i].pwd);
                                userInfo.setCompany(account[i].company);
                                userInfo.setCompanyId(account[i].companyID);
                                userInfo.setRoleId(account[i].roleID);
                                userInfo.setRoleName(account[i].roleNameCn);
                                userInfo.setUserName(account[i].personName);
                                ls.add(userInfo);
                            }
                            // A null asset or templete array stops before the clear below, so the
                            // existing tables stay untouched and only a toast appears.
                            if (asset == null) {
                                ToastUtil.showToast(getActivity(), "asset null");

                            } else {
                                List<Device> lsDevice = new ArrayList<>();
                                for (int i = 0; i < asset.length; i++) {
                                    Device device = new Device();
                                    device.setId(asset[i].id);
                                    device.setNameCn(asset[i].nameCn);
                                    device.setTypeId(asset[i].typeId);
                                    device.setTypeName(asset[i].typeName);
                                    device.setLableCode(asset[i].lableCode);
                                    device.setCompany(asset[i].company);
                                    device.setCompanyId(asset[i].companyId);
                                    lsDevice.add(device);
                                }
                                List<Map<String, Object>> listTemp = new ArrayList<Map<String, Object>>();
                                if (templete == null) {
                                    ToastUtil
                                            .showToast(getActivity(), "templete null");
                                } else {
                                    for (int i = 0; i < templete.length; i++) {
                                        Map<String, Object> item = new HashMap<String, Object>();
                                        item.put("templeteCode",
                                                templete[i].templeteCode);
                                        item.put("nameCn", templete[i].nameCn);
                                        item.put("nameEn", templete[i].nameEn);
                                        item.put("dataType", templete[i].dataType);
                                        item.put("defaultValue",
                                                templete[i].defaultValue);
                                        item.put("allValue", templete[i].allValue);
                                        // Every template row is stored with sign 0.
                                        item.put("sign", 0);
                                        listTemp.add(item);
                                    }
                                    List<Map<String, Object>> listTempAndDev = new ArrayList<Map<String, Object>>();
                                    for (int i = 0; i < relation.length; i++) {

                                        Map<String, Object> item = new HashMap<String, Object>();
                                        item.put("typeCode", relation[i].typeCode);
                                        item.put("templeteCode",
                                                relation[i].templeteCode);
                                        listTempAndDev.add(item);
                                    }
                                    List<Map<String, Object>> listAssetType = new ArrayList<Map<String, Object>>();
                                    for (int i = 0; i < assetType.length; i++) {

                                        Map<String, Object> item = new HashMap<String, Object>();
                                        item.put("typeCode", assetType[i].typeCode);
                                        item.put("classifyNameCn",
                                                assetType[i].classifyNameCn);
                                        listAssetType.add(item);
                                    }
                                    // Tables are wiped only after all five lists are built, then
                                    // refilled in order: users, devices, templates,
                                    // template-device relations, asset types. An exception at any
                                    // step is printed and a failure toast shown, and tables not
                                    // yet refilled stay empty.
                                    try {
                                        //清除数据库数据重新添加
                                        dbu.clearAllTableData();
                                        dbu.insertUser(ls);
                                        dbu.insertDevice(lsDevice);
                                        dbu.insertTempcode(listTemp);
                                        dbu.inertTempAndDev(listTempAndDev);
                                        dbu.insertAssetType(listAssetType);
                                        ToastUtil.showToast(getContext(), "\ufffd\ufffd\ufffd\u00b3\u0279\ufffd");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.showToast(getActivity(), "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {
                        // A failed request only shows a toast and leaves the database as it was.
                        ToastUtil.showToast(getActivity(), "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Uses the same position-to-action mapping as a tile click.
        SwitchActivity(position);
    }

    /**
     * 更新UI的作用
     */
    public void updateUI() {
        Log.e("WXFragment", "\ufffd\ufffd\ufffd\ufffdFragment\ufffd\u013d\ufffd\ufffd\ufffd");
        // Index 6 is the tile whose click runs the upload in SwitchActivity; list must already
        // hold at least seven entries, so initViews must have run first.
        Map<String, Object> old = list.get(6);
        old.put("news",true);
        // Title and img are written back unchanged; only news changes.
        old.put("title", old.get("title"));
        old.put("img", old.get("img"));
        list.set(6,old);
        // Rebinds just that one tile, so onBindViewHolder shows its "!" badge.
        myAdapter.notifyItemRangeChanged(6,1);
    }

    /**
     * Holds the title, icon and badge views of one item_main_gv cell; onCreateViewHolder returns
     * it and onBindViewHolder casts back to it.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView tv = null,tv_itemNews;
        public ImageView item_gv_img;
        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_gv_tv);
            item_gv_img = (ImageView) itemView.findViewById(R.id.item_gv_img);
            tv_itemNews = (TextView) itemView.findViewById(R.id.tv_itemNews);
        }
    }
    /**
     * Left empty, so this page loads nothing through the BaseFragment hook.
     */
    @Override
    protected void onLoad() {
    }
}
