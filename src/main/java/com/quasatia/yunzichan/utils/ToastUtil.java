/*
 * Shows a message as a long-duration toast. The private overload takes any duration, but only the
 * long one is used.
 */
package com.quasatia.yunzichan.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context mContext,String message){
        showToast(mContext,message,Toast.LENGTH_LONG);
    }

    private static void showToast(Context mContext,String message,int time){
        Toast.makeText(mContext,message,time).show();
    }
}
