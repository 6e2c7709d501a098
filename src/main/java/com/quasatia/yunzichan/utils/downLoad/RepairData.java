/*
 * Repair downloads post data to the cmd URL and deliver the reply to callback asynchronously.
 * upLoad has no body.
 */
package com.quasatia.yunzichan.utils.downLoad;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

public class RepairData extends DataUtils {

    @Override
    public void downLoad(String cmd, String data, Callback callback) {
//    下载维修的
        OkHttpUtils.postString().url(cmd).content(data).build().execute(callback);
    }

    @Override
    public void upLoad(String cmd, String data, Callback callback) {

    }
}
