/*
 * Drives MainActivity's background pieces and two small screens under Robolectric. It covers the
 * started services, the upload badge broadcast, the server-check notification and the floating
 * button's drag and tap. It also covers the network-change dialogs, the delete popup and the
 * text-settings back button. Tests reuse the shared login, looper idling and dialog confirmation,
 * and poll with waitFor where results arrive later.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.model.RequestAndResponse;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.service.CheckServerService;
import com.quasatia.yunzichan.service.FxService;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.activity.repair.AddRepairActivity;
import com.quasatia.yunzichan.ui.activity.system.TextSetActivity;
import com.quasatia.yunzichan.ui.view.DeleteImageWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/** Jobs 13 and 14: the services and receivers that MainActivity starts, the delete popup, the text settings. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AppTestSupport {

    @Test
    public void mainStartsServicesAndMarksUploadOnBroadcast() {
        login("superUser");
        MainActivity main = startMain();
        // getNextStartedService hands back started services in order, so these two asserts also
        // require CheckServerService to start before FxService.
        assertEquals(CheckServerService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(FxService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.sendBroadcast(new Intent(MainActivity.UPDATE_UI));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.cusom_swipe_view);
        // Position 6 is the upload entry; it sits on the first page of nine, so its holder exists
        // without scrolling.
        TextView news = grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_itemNews);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals("!", news.getText());
    }

    @Test
    public void checkServerPostsNotificationThatOpensAddRepair() throws Exception {
        login("zhangsan");
        // Clearing the in-memory user leaves only the copy login saved, so the account found in
        // the order below must come from that saved copy.
        MyApplication.userInfo = null;
        CheckServerService service = Robolectric.buildService(CheckServerService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification arrives asynchronously, so the test polls for id 1 instead of asserting
        // at once.
        waitFor(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(AddRepairActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        saveOrder(Robolectric.buildActivity(AddRepairActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get(), "1号客梯", "门不关");
        // selectRepair returns each order as JSON text, so the user is matched as a key-value
        // substring.
        assertTrue(db().selectRepair().get(0).contains("\"userAccountName\":\"zhangsan\""));
    }

    private static void touch(View view, int action, float x, float y) {
        // Every event uses down time 0 and no meta state; only the action and coordinates vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void floatingButtonDragsAndTapAsksServer() throws Exception {
        FxService service = Robolectric.buildService(FxService.class).create().get();
        Button button = ReflectionHelpers.getField(service, "mFloatView");
        WindowManager.LayoutParams params = ReflectionHelpers.getField(service, "wmParams");
        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_MOVE, 110, 210);
        touch(button, MotionEvent.ACTION_UP, 110, 210);
        // A drag of 100 across and 200 down is expected to move the window to 100 and 175.
        assertEquals(100, params.x);
        assertEquals(175, params.y);
        // The pause and idle give any tap handling time to run; reply staying null shows the drag
        // was not taken as a tap.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(service, "reply"));

        touch(button, MotionEvent.ACTION_DOWN, 50, 50);
        touch(button, MotionEvent.ACTION_UP, 50, 50);
        // A down and up at the same point is a tap, which asks the server; its OK reply is stored
        // in reply and also shown as a toast.
        waitFor(() -> ReflectionHelpers.getField(service, "reply") != null);
        assertEquals("OK", ReflectionHelpers.<RequestAndResponse>getField(service, "reply").responseCommand);
        assertTrue(shadowOf(service.getApplication()).getShownToasts().size() > 0);
    }

    @Test
    public void networkChangesAskToSwitchMode() {
        login("superUser");
        MainActivity main = startMain();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast brings up a dialog, and confirming it
        // stores mode 1.
        shadowOf(manager).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        assertEquals(1, share.getMode(main));
        // A connected, available Wi-Fi network with subtype 0 makes the next broadcast offer the
        // switch back, stored as mode 0.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        assertEquals(0, share.getMode(main));
    }

    @Test
    public void deletePopupCallsListenerAndCancelDismisses() {
        TextSetActivity activity = Robolectric.buildActivity(TextSetActivity.class).setup().get();
        AtomicBoolean deleted = new AtomicBoolean();
        DeleteImageWindow popup = new DeleteImageWindow(activity, v -> deleted.set(true));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        // The flag shows the delete row is wired to the listener; closing is checked only through
        // cancel.
        assertTrue(deleted.get());
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void textSettingsBackCloses() {
        TextSetActivity activity = Robolectric.buildActivity(TextSetActivity.class).setup().get();
        activity.findViewById(R.id.top_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
