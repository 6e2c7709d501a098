/*
 * Base for the screens: setContentView puts each screen's layout under a shared top bar inside
 * base_content, and the top-bar and error-page helpers use the views it looks up, so they work
 * only after that call. It also keeps a single loading dialog, reloads the saved user when the
 * static one is null, reads the online/offline mode, and sends requests through HttpMethods.
 */
package com.quasatia.yunzichan.ui.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.utils.HttpMethods;
import com.zhy.http.okhttp.callback.Callback;

/**
 * 所有界面的基类：顶部栏、加载框、错误页、在线/离线模式和网络请求
 */
public class BaseActivity extends FragmentActivity {
    private View top_bar;
    private TextView top_back, top_title, top_right;
    private View base_content, tv_error;
    private ProgressDialog dialog;

    /**
     * 界面的布局放在顶部栏之下
     */
    @Override
    public void setContentView(int layoutResID) {
        // The frame is inflated first so the view fields exist; the screen's layout is then
        // attached into base_content, so findViewById in subclasses finds its views.
        super.setContentView(R.layout.base_activity);
        top_bar = findViewById(R.id.top_bar);
        top_back = (TextView) findViewById(R.id.top_back);
        top_title = (TextView) findViewById(R.id.top_title);
        top_right = (TextView) findViewById(R.id.top_right);
        base_content = findViewById(R.id.base_content);
        tv_error = findViewById(R.id.tv_error);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) base_content, true);
    }

    public void initTopBar(String title, boolean showBack, boolean showRight, boolean showTitle) {
        top_title.setText(title);
        top_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        top_right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        top_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    public void initTopBarListener(View.OnClickListener right, View.OnClickListener title, View.OnClickListener back) {
        top_right.setOnClickListener(right);
        top_title.setOnClickListener(title);
        top_back.setOnClickListener(back);
    }

    public void hideTopBar() {
        top_bar.setVisibility(View.GONE);
    }

    public MyApplication initApplication() {
        // The static user is null after the process is restarted, so it is read back from
        // preferences; a user already in memory is kept.
        if (MyApplication.userInfo == null) {
            MyApplication.userInfo = share.getUserInfo(this);
        }
        return (MyApplication) getApplication();
    }

    public void showDialog() {
        // Created on first use and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        // Showing a dialog for an activity that is finishing can fail for lack of a window, so it
        // is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 用错误页代替界面内容
     */
    public void showErrorPage() {
        base_content.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
    }

    /**
     * @return Constant.NETWORKONLINE 在线，Constant.NETWORKOFF 离线
     */
    public int checkMode() {
        return share.getMode(this);
    }

    public void http(String url, int id, String param, Callback callback) {
        HttpMethods.postString(url, param, callback);
    }
}
