/*
 * Reacts to connectivity broadcasts by reading the network type from NetWorkUtils.getAPNType and,
 * when that type disagrees with the mode stored in share.getMode, shows a dialog offering to
 * switch between online and offline modes.
 */
package com.quasatia.yunzichan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.DialogUtil;
import com.quasatia.yunzichan.utils.NetWorkUtils;

/**
 * 提供网络检测状态（网络状态变化广播）
 */
public class NetWorkCheckReceiver extends BroadcastReceiver {

    int type;
    boolean isDone = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The type is kept in a field and overwritten on every broadcast.
        type = NetWorkUtils.getAPNType(context);

        switch (type) {

            case 0:
                // Type 0 prompts to go offline only while the stored mode is NETWORKONLINE, so
                // repeated broadcasts in offline mode stay silent.
                if(share.getMode(context)==Constant.NETWORKONLINE) {
                    DialogUtil.showDialog(context, "当前处于无网络连接状态，是否进入离线状态", 0);
                }
                Log.e("NetWorkCheckReceiver", "NetWorkCheckReceiver");
                break;
            // Types 1 to 4 prompt to go online only in NETWORKOFF mode; any other type falls
            // through the switch with no action.
            case 1:
            case 2:
            case 3:
            case 4:
                if(share.getMode(context)==Constant.NETWORKOFF){
                    DialogUtil.showDialog(context, "当前处于网络连接状态，是否进入在线状态", 1);
                }
                break;

        }
    }
}
