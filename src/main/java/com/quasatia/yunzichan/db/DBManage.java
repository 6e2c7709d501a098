/*
 * Lazily builds one DatabaseHelper on the first call and hands the same one to every later caller;
 * synchronization stops two threads from each creating one.
 */
package com.quasatia.yunzichan.db;

import android.content.Context;

public class DBManage {
    private static DatabaseHelper helper;

    /**
     * 整个应用共用一个 DatabaseHelper
     */
    public static synchronized DatabaseHelper getDatabaseHelper(Context context) {
        if (helper == null) {
            // The application context is kept instead of the caller's, so the static helper does
            // not hold on to an activity.
            helper = new DatabaseHelper(context.getApplicationContext());
        }
        return helper;
    }
}
