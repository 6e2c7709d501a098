/*
 * Logs a user in from the account and password fields. In offline mode the pair is matched against
 * the local user table; otherwise it is posted to the server, and a UserInfo is built only when
 * the reply's responseCommand is OK. Both paths end in loginResult, which stores the user and
 * opens MainActivity, or shows an error toast for null.
 */
package com.quasatia.yunzichan.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.entity.model.login.WeixinGetNavbarPathMessage;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.GlobalDefine;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 登录：在线时由服务器验证，离线时查本地用户表
 */
public class Login_Activity extends BaseActivity implements View.OnClickListener {
    private static final String url = GlobalDefine.CmdPath.cmdPath + "WeixinGetNavbarPathCmd";
    private EditText et_account, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        initTopBar("登录", false, false, true);
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so surrounding spaces are neither checked nor sent.
        final String account = et_account.getText().toString().trim();
        final String password = et_password.getText().toString().trim();
        if (account.equals("") || password.equals("")) {
            ToastUtil.showToast(this, "账号和密码不能为空");
            return;
        }
        // The mode defaults to online, so this branch runs only after offline mode was saved.
        if (checkMode() == Constant.NETWORKOFF) {
            // Succeeds only for a pair already in the local user table; otherwise selectUser gives
            // null.
            loginResult(new DBUtils(initApplication()).selectUser(account, password));
            return;
        }
        WeixinGetNavbarPathMessage request = new WeixinGetNavbarPathMessage();
        request.userName = account;
        request.password = password;
        http(url, 1, JsonTools.StringToJson_Login(request), new StringCallback() {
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
                ToastUtil.showToast(Login_Activity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                WeixinGetNavbarPathMessage reply = JsonTools.JsonToStruct(response, WeixinGetNavbarPathMessage.class);
                UserInfo user = null;
                // A null reply and any responseCommand other than OK both leave user null, so both
                // show the wrong-password toast.
                if (reply != null && "OK".equals(reply.responseCommand)) {
                    user = new UserInfo();
                    user.setAccount(account);
                    user.setPassword(password);
                    user.setCompany(reply.company);
                    user.setCompanyId(reply.companyId);
                    // role arrives as text; "3" gives roleId 3, and a non-numeric role makes
                    // parseInt throw NumberFormatException.
                    user.setRoleId(Integer.parseInt(reply.role));
                    user.setRoleName(reply.roleName);
                    user.setUserName(reply.userName);
                }
                loginResult(user);
            }
        });
    }

    /**
     * @param user 验证通过的用户，失败时为 null
     */
    private void loginResult(UserInfo user) {
        if (user == null) {
            ToastUtil.showToast(this, "账号或密码错误");
            return;
        }
        share.saveUserInfo(this, user);
        // If the static user is null, initApplication reloads the one just saved; the next line
        // then sets it directly, replacing any earlier user.
        initApplication();
        MyApplication.userInfo = user;
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes login from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }
}
