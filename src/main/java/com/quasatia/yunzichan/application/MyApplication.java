/*
 * Keeps the logged-in user in a static field, set at login and read by the screens.
 */
package com.quasatia.yunzichan.application;

import android.app.Application;

import com.quasatia.yunzichan.entity.bean.UserInfo;

public class MyApplication extends Application {
    /**
     * 当前登录的用户
     */
    public static UserInfo userInfo;
}
