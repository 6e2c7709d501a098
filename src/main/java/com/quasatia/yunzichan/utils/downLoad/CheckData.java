/*
 * downLoad posts data as the request body to the cmd URL and passes the asynchronous reply to
 * callback. upLoad does nothing.
 */
package com.quasatia.yunzichan.utils.downLoad;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

public class CheckData extends DataUtils {


    @Override
    public void downLoad(String cmd, String data, Callback callback) {

        OkHttpUtils.postString().url(cmd).content(data).build()
                .execute(callback);


    }

    @Override
    public void upLoad(String cmd, String data, Callback callback) {

    }
}
