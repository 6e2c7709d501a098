/*
 * A started, not bound, service that raises a notification opening AddRepairActivity. onCreate
 * prepares the NotificationManager and a single Notification object, and both helper threads later
 * reuse that object. Each onStart call launches two one-shot threads. PollingThread advances a
 * start counter and notifies on every 500th start. UploadThread chooses an upload notification
 * from the value that DateUtils.getLastDay() returns, and in its fallback branch it also
 * broadcasts a progress of 0, at most once per service instance.
 */
package com.quasatia.yunzichan.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.repair.AddRepairActivity;
import com.quasatia.yunzichan.utils.DateUtils;

public class CheckServerService extends Service {

    public static final String ACTION = "com.sensetech.yunzichanst.service.CheckServerService";
    private static final String TAG = "CheckServerService";
    private static final int Notifi_LoadData = 0;            //加载通知
    private static final int Notifi_UpLoad = 1;             //上传通知
    private NotificationManager mManager;
    private Notification mNotification;
    private boolean isLastDayHas = false;                 //最后一天上传通知
    private boolean isHalfMonthHas = false;               //半个月上传通知
    private boolean isLastDayBefore = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs through start
        // requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
    }

    /**
     * 加载通知
     */
    private void initNotification() {
        mManager = (NotificationManager) this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // This one Notification is reused for every notify call; FLAG_AUTO_CANCEL dismisses it
        // when tapped, and DEFAULT_SOUND plays the system sound.
        mNotification = new Notification();
        mNotification.icon = R.mipmap.tubiao;
        mNotification.tickerText = "";
        mNotification.defaults = Notification.DEFAULT_SOUND;
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
    }

    int notification;

    /**
     * 显示通知
     */
    private void showNotification(int notify) {
        mNotification.when = System.currentTimeMillis();

        Intent intent;
        // Both branches open AddRepairActivity and differ only in id, so any notify value other
        // than 0 is treated as the upload id 1.
        if (notify == Notifi_LoadData) {
            intent = new Intent(this, AddRepairActivity.class);
            notification = Notifi_LoadData;
        } else {
            intent = new Intent(this, AddRepairActivity.class);
            notification = Notifi_UpLoad;
        }
        // The id doubles as the PendingIntent request code, which keeps the two intents distinct;
        // a later notify with the same id replaces the earlier notification.
        mNotification.contentIntent = PendingIntent.getActivity(this, notification, intent, 0);
        mManager.notify(notification, mNotification);
    }

    int count = 0;

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Every start request creates both threads anew, and each thread runs its body once and
        // ends.
        new PollingThread().start();
        new UploadThread().start();
    }

    class PollingThread extends Thread {
        @Override
        public void run() {
            System.out.println("Polling...");
            count++;
            Log.e(TAG, "count:" + count);
            // For example, the notification appears when count reaches 500 and again at 1000, on
            // the 500th and 1000th start requests.
            if (count % 500 == 0) {
                showNotification(Notifi_LoadData);
                System.out.println("New message!");
            }
        }
    }

    class UploadThread extends Thread {
        @Override
        public void run() {
            Intent msgintent = new Intent("com.sensetech.yunzichanst.receiver.UpdateUIReceiver");
            // When the first test fails, getLastDay is called again for the second comparison.
            if (DateUtils.getLastDay() == 0 && !isLastDayHas) {
                Log.e(TAG, DateUtils.getLastDay()+"=0");
                showNotification(Notifi_UpLoad);
            } else if (  DateUtils.getLastDay() == 2 && !isHalfMonthHas ) {
                Log.e(TAG, "Other2");
                showNotification(Notifi_UpLoad);
            } else {
                // isLastDayBefore becomes true after the first fallback, so later fallbacks in
                // this instance skip both the notification and the progress broadcast.
                if(!isLastDayBefore) {
                    Log.e(TAG, "Other");
                    showNotification(Notifi_UpLoad);
                    msgintent.putExtra("progress", 0);
                    sendBroadcast(msgintent);
                    isLastDayBefore = true;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
