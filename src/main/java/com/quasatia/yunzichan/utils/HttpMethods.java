package com.quasatia.yunzichan.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

public class HttpMethods {


    /**
     * Posts param as the body to url; connect, read and write each time out after 20000
     * ms (20 s).
     */
    public static void postString(String url, String param, Callback callback)
    {
        OkHttpUtils
                .postString()
                .url(url)
                .content(param)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(callback);
    }

    public static void getString(String param, String para, Callback callback)
    {

    }


}
