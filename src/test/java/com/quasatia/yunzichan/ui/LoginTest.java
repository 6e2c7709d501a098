/*
 * Robolectric tests for the login screen against the local server, covering a correct password, a
 * wrong one and an empty field. tryLogin builds a fresh Login_Activity, fills both fields and
 * clicks the button. The network cases then wait for the result, since it arrives through a posted
 * callback. The empty case is checked at once, which only holds if no request is sent.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: logging in online against the DevOps stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    private Login_Activity tryLogin(String account, String password) throws InterruptedException {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void rightPasswordOpensMainAndSavesUser() throws Exception {
        Login_Activity login = tryLogin("zhangsan", "111111");
        // Finishing the login screen marks that the reply was handled; only after that are the
        // next intent, the application's user and the saved role checked.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("滨江物业", MyApplication.userInfo.getCompany());
        // The role id read back from the saved preferences is 2 for this account in the test data.
        assertEquals(2, share.getUserInfo(login).getRoleId());
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        Login_Activity login = tryLogin("zhangsan", "123456");
        waitFor(() -> toasted("账号或密码错误"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave the saved login flag false; the launcher tests show that this
        // flag decides whether the login screen is skipped.
        assertFalse(share.getLoginStatus(login));
    }

    @Test
    public void emptyFieldToastsWithoutAsking() throws Exception {
        Login_Activity login = tryLogin("zhangsan", "");
        // This is checked without waiting, so the empty-field toast must come from the click
        // itself, and userInfo staying null shows that no login result was stored.
        assertTrue(toasted("不能为空"));
        assertNull(MyApplication.userInfo);
        assertFalse(login.isFinishing());
    }
}
