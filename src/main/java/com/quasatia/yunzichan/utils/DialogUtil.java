/*
 * Shows two kinds of yes/no alert dialog. One stores a new network mode when confirmed. The other
 * hands both buttons to a caller's callback and keeps the dialog in a static field, so
 * dismissMyDialog can close it later from anywhere.
 */
package com.quasatia.yunzichan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.minterface.DialogCallBack;

public class DialogUtil {
    /**
     * Holds only the latest dialog from showMyDialog; showing another replaces the reference, so
     * an earlier one can no longer be dismissed here.
     */
    private static AlertDialog myDialog;

    /**
     * 网络状态变化的提示，确定后切换模式
     *
     * @param mode 0 无网络时提示，确定进入离线；1 有网络时提示，确定进入在线
     */
    public static void showDialog(final Context context, String msg, final int mode) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any mode other than 0 is treated like 1 and stores the online constant.
                        share.setMode(context, mode == 0 ? Constant.NETWORKOFF : Constant.NETWORKONLINE);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showMyDialog(Context context, String msg, final DialogCallBack callBack) {
        myDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.sure();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
    }

    public static void dismissMyDialog() {
        // The null check covers a call made before any dialog was shown, and isShowing skips one
        // its own buttons already closed.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }
}
