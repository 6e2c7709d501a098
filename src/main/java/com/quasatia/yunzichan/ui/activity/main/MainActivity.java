/*
 * Main screen that swaps a home fragment and a "me" fragment inside one container and highlights
 * the matching tab. On creation it reuses any fragments the FragmentManager restored, shows the
 * home tab, starts the server-check and Fx services, and registers two receivers. One receiver
 * listens for connectivity changes; the other listens for the UPDATE_UI broadcast and makes the
 * home fragment refresh. Fragments call back into this activity to show or hide the progress
 * dialog, read the network state and fetch the logged-in user.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.receiver.NetWorkCheckReceiver;
import com.quasatia.yunzichan.service.CheckServerService;
import com.quasatia.yunzichan.service.FxService;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.fragment.main.FirstPage_Fragment;
import com.quasatia.yunzichan.ui.fragment.main.Me_Fragment;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.NetWorkUtils;

/**
 * 主页：首页和我的两个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Action string of the refresh broadcast; a sender must use exactly this value for the
     * receiver registered in initReceiver to fire.
     */
    public static final String UPDATE_UI = "com.sensetech.yunzichanst.receiver.UpdateUIReceiver";
    private TextView tab_home, tab_me;
    private FirstPage_Fragment firstPage_fragment;
    private Me_Fragment me_fragment;
    private NetWorkCheckReceiver netWorkCheckReceiver;
    private BroadcastReceiver updateUIReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        initTopBar("云资产", false, false, true);
        tab_home = (TextView) findViewById(R.id.tab_home);
        tab_me = (TextView) findViewById(R.id.tab_me);
        tab_home.setOnClickListener(this);
        tab_me.setOnClickListener(this);
        // 重建时沿用恢复的fragment
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstPage_Fragment) firstPage_fragment = (FirstPage_Fragment) f;
            if (f instanceof Me_Fragment) me_fragment = (Me_Fragment) f;
        }
        setSelect(0);
        startService(new Intent(this, CheckServerService.class));
        startService(new Intent(this, FxService.class));
        initReceiver();
    }

    private void initReceiver() {
        netWorkCheckReceiver = new NetWorkCheckReceiver();
        registerReceiver(netWorkCheckReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        //有数据需要上传时提醒
        updateUIReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                firstPage_fragment.updateUI();
            }
        };
        registerReceiver(updateUIReceiver, new IntentFilter(UPDATE_UI));
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in initReceiver is removed here, one unregister per
        // registration.
        unregisterReceiver(netWorkCheckReceiver);
        unregisterReceiver(updateUIReceiver);
        super.onDestroy();
    }

    /**
     * Hides every fragment that exists, then shows the chosen one, or creates and adds it on first
     * use, all in one transaction. Index 0 means home and any other value means "me". Example: at
     * first launch setSelect(0) finds me_fragment null, so only home is added. The first tap on
     * the me tab hides home and adds "me".
     */
    private void setSelect(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (firstPage_fragment != null) {
            transaction.hide(firstPage_fragment);
        }
        if (me_fragment != null) {
            transaction.hide(me_fragment);
        }
        if (i == 0) {
            if (firstPage_fragment == null) {
                firstPage_fragment = new FirstPage_Fragment();
                transaction.add(R.id.main_content, firstPage_fragment);
            } else {
                transaction.show(firstPage_fragment);
            }
        } else {
            if (me_fragment == null) {
                me_fragment = new Me_Fragment();
                transaction.add(R.id.main_content, me_fragment);
            } else {
                transaction.show(me_fragment);
            }
        }
        transaction.commit();
        // Only 0 marks the home tab and only 1 marks the me tab; onClick passes nothing but these
        // two values.
        tab_home.setSelected(i == 0);
        tab_me.setSelected(i == 1);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the me tab selects the home tab.
        setSelect(v.getId() == R.id.tab_me ? 1 : 0);
    }

    public void FragmentShowDialog() {
        showDialog();
    }

    public void FragmentDismissDialog() {
        dialogDismiss();
    }

    /**
     * @return Constant.NETWORKONLINE 有网络，Constant.NETWORKOFF 无网络
     */
    public int FragmentCheckNetwork() {
        // Reads the connection state at the moment of the call; nothing is cached between calls.
        return NetWorkUtils.isNetworkConnected(this) ? Constant.NETWORKONLINE : Constant.NETWORKOFF;
    }

    public UserInfo getUserInfo() {
        // initApplication runs before the shared static MyApplication.userInfo is read, the same
        // order AddRepairActivity uses before it reads the account.
        initApplication();
        return MyApplication.userInfo;
    }
}
