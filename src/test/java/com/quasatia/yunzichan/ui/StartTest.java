/*
 * Robolectric tests for the launcher screen. Without a saved login it counts down and opens the
 * login screen; with one it opens the main screen and reloads the user into MyApplication. Both
 * tests wait for the launcher to finish before reading the next started intent.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.ui.activity.main.IndexActivity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 1: the launcher counts down, then opens the login or, with a saved login, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void withoutSavedLoginOpensLoginAndEndsCountdown() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Right after setup the label must show its prefix followed by one digit from 0 to 3.
        assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches("倒计时：[0-3]"));
        waitFor(activity::isFinishing);
        assertEquals(Login_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The private countdown thread is read by reflection, and after joining it for up to 3 s
        // it must have ended, so it does not outlive the finished screen.
        Thread countdown = ReflectionHelpers.getField(activity, "wait");
        countdown.join(3000);
        assertFalse(countdown.isAlive());
    }

    @Test
    public void withSavedLoginOpensMainWithUser() throws Exception {
        login("zhangsan");
        // Clearing the in-memory user makes the last check prove that the launcher restored the
        // user from the saved login, not from what login() left behind.
        MyApplication.userInfo = null;
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("zhangsan", MyApplication.userInfo.getAccount());
    }
}
