package com.quasatia.yunzichan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.MipcaActivityCapture;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.activity.repair.AddRepairActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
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
        DBManage.getDatabaseHelper(context()).close();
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

    /** Downloads the stand-in's data for the account from the home tab (entry 7). */
    protected MainActivity update(String account) {
        login(account);
        MainActivity main = startMain();
        tapEntry(main, 7);
        confirm();
        return main;
    }

    /**
     * Follows `from` to the scanner, shows the camera a frame with no code and then one with a QR
     * code of the text, and starts the screen the scanner opens.
     */
    protected static <T extends Activity> T scan(Activity from, String text, Class<T> to) throws Exception {
        MipcaActivityCapture capture = follow(from, MipcaActivityCapture.class);
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        shadowOf(camera).invokePreviewCallback(frame);
        assertNull(shadowOf(capture).getNextStartedActivity());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                frame[(y + 40) * 640 + x + 120] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        T screen = follow(capture, to);
        assertEquals(text, screen.getIntent().getStringExtra("ID"));
        return screen;
    }

    /** Logs in, taps a home entry and starts the screen it opens. */
    protected <T extends Activity> T openEntry(String account, int entry, Class<T> to) {
        login(account);
        MainActivity main = startMain();
        tapEntry(main, entry);
        return follow(main, to);
    }

    /** Starts the screen, recreates it as a rotation does, and counts its fragments. */
    protected static int fragmentsAfterRecreate(Class<? extends FragmentActivity> screen) {
        return Robolectric.buildActivity(screen).setup().recreate().get().getSupportFragmentManager().getFragments().size();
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

    protected DBUtils db() {
        return new DBUtils((MyApplication) context());
    }

    /** Fills in an order's device and fault and taps save. */
    protected static AddRepairActivity saveOrder(AddRepairActivity add, String device, String fault) {
        ((EditText) add.findViewById(R.id.et_device)).setText(device);
        ((EditText) add.findViewById(R.id.et_fault)).setText(fault);
        add.findViewById(R.id.btn_save).performClick();
        return add;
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
