/*
 * Persists two settings in a private preferences file: the online/offline mode and the logged-in
 * user as a fastjson string. Login state is just whether the user key exists, so logout removes
 * only that key and the mode survives. Writes use apply, so they are queued to disk without
 * blocking the caller.
 */
package com.quasatia.yunzichan.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.utils.Constant;

/**
 * 本地保存的设置：在线/离线模式和登录的用户
 */
public class share {
    private static final String NAME = "share";
    private static final String MODE = "mode";
    private static final String USER = "user";

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @param mode Constant.NETWORKONLINE 或 Constant.NETWORKOFF
     */
    public static void setMode(Context context, int mode) {
        getShare(context).edit().putInt(MODE, mode).apply();
    }

    public static int getMode(Context context) {
        // With nothing saved, the mode reads as online.
        return getShare(context).getInt(MODE, Constant.NETWORKONLINE);
    }

    /**
     * 保存登录的用户，下次启动直接进入主页
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        getShare(context).edit().putString(USER, JSON.toJSONString(userInfo)).apply();
    }

    public static boolean getLoginStatus(Context context) {
        return getShare(context).contains(USER);
    }

    public static UserInfo getUserInfo(Context context) {
        return JSON.parseObject(getShare(context).getString(USER, null), UserInfo.class);
    }

    public static void logout(Context context) {
        getShare(context).edit().remove(USER).apply();
    }
}
