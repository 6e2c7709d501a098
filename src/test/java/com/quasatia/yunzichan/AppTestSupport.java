package com.quasatia.yunzichan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.location.share;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
