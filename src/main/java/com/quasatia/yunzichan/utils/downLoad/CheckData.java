package com.quasatia.yunzichan.utils.downLoad;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public class CheckData extends DataUtils {


    @Override
    public void downLoad(String cmd, String data, Callback callback) {

        // execute() with no callback runs synchronously on the calling thread; an IOException is
        // only printed.
        try {
            OkHttpUtils.postString().url(cmd).content(data).build()
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void upLoad(String cmd, String data, Callback callback) {

    }
}
