/*
 * Each subclass sends data to the cmd URL and reports the result through callback.
 */
package com.quasatia.yunzichan.utils.downLoad;

import com.zhy.http.okhttp.callback.Callback;

public abstract class DataUtils {
    public abstract void downLoad(String cmd, String data, Callback callback);

    public abstract void upLoad(String cmd, String data, Callback callback);
}
