package com.quasatia.yunzichan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Toast;


import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import devops.DevOpsServer;

/**
 * Shared set-up: a fresh DevOps stand-in on loopback, reached through the JVM's proxy setting,
 * and no state left over from another test in the app's statics.
 */
public abstract class AppTestSupport {
    protected DevOpsServer server;

    @Before
    public void startServer() throws Exception {
        server = DevOpsServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        ReflectionHelpers.setStaticField(DBManage.class, "helper", null);
        MyApplication.userInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves and sets the user as a login would. */
    protected UserInfo login(String account) {
        UserInfo user = new UserInfo();
        user.setAccount(account);
        share.saveUserInfo(context(), user);
        MyApplication.userInfo = user;
        return user;
    }

    /** Starts the main screen with its home tab laid out. */
    protected MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a home entry, turning to its page first. */
    protected static void tapEntry(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.cusom_swipe_view);
        grid.scrollBy(position / 9 * grid.getWidth(), 0);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the activity started screen `to`, and starts that screen from its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /** Rows of a list's adapter, -1 before it has one. */
    protected static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Answers the dialog on top with its positive button. */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a toast whose text holds part has shown. */
    protected static boolean toasted(String part) {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return toasts.stream().anyMatch(t -> String.valueOf((Object) ReflectionHelpers.getField(shadowOf(t), "text")).contains(part));
    }

    protected long rows(String table) {
        return DatabaseUtils.queryNumEntries(DBManage.getDatabaseHelper(context()).getReadableDatabase(), table);
    }

    /** Runs the main looper, as the app's main thread would, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 10 s");
        }
    }
}
