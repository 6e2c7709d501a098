/*
 * Tests the home tab's update (entry 7), clean (entry 8) and upload (entry 6) against the local
 * test server and the app's SQLite tables. Update replaces rows wholesale and feeds a later
 * offline login, while a refused update keeps old rows. Clean empties the tables. Upload posts
 * stored orders and checks, or only toasts when there is no network. Background steps are polled
 * with waitFor.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.entity.bean.check.Checks_Elevator;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.net.HttpRequest;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.utils.GlobalDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Jobs 5 and 6, and the offline login they feed: update, clean and upload from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTestSupport {

    /** A user row that no update brings. */
    private void oldUser() {
        UserInfo old = new UserInfo();
        old.setAccount("olduser");
        // Inserted straight through DBUtils, so the row exists before any update runs.
        db().insertUser(Collections.singletonList(old));
    }

    @Test
    public void updateReplacesTablesAndFeedsOfflineLogin() throws Exception {
        oldUser();
        update("superUser");
        waitFor(() -> rows("device") > 0);
        // Two users, not three: the old row is gone, so update replaces the table rather than
        // appending to it.
        assertEquals(2, rows("user"));
        assertEquals(3, rows("device"));
        assertEquals(2, rows("assetType"));
        assertEquals(9, rows("tempcode"));
        assertEquals(2, rows("tempAndDev"));

        server.stop();
        // With the server stopped and mode 1, login can only succeed against the user rows the
        // update stored, including zhangsan's password and name.
        share.setMode(context(), 1);
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("111111");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张三", MyApplication.userInfo.getUserName());
    }

    @Test
    public void updateRefusedKeepsOldRows() throws Exception {
        oldUser();
        update("nobody");
        // The server refuses the account nobody; the failure shows as a toast, and the user table
        // keeps its one old row.
        waitFor(() -> toasted("查询失败"));
        assertEquals(1, rows("user"));
    }

    @Test
    public void cleanEmptiesEveryTable() throws Exception {
        oldUser();
        db().insertRepair("{}", 0);
        login("superUser");
        tapEntry(startMain(), 8);
        // Clean asks first; the test confirms, then waits, since the tables empty in the
        // background.
        confirm();
        waitFor(() -> rows("user") == 0);
        assertEquals(0, rows("repair"));
    }

    @Test
    public void uploadSendsOrdersAndChecks() throws Exception {
        db().insertRepair("{\"orderCode\":\"WX-T1\",\"userAccountName\":\"zhangsan\",\"status\":0}", 0);
        db().insertCheckElevator(new Checks_Elevator("LIFT-0001", "正常", "无", "20", "停止", "正常", "关闭",
                "zhangsan", "2016-06-20 10:00:00", "1", "uploaded check"));
        login("zhangsan");
        tapEntry(startMain(), 6);
        // Replies appear as toast text: one holds the OK command, another the uploading user's
        // name.
        waitFor(() -> toasted("\"responseCommand\":\"OK\""));
        assertTrue(toasted("\"userName\":\"zhangsan\""));
        String url = GlobalDefine.CmdPath.cmdPath;
        // Queries the server directly to confirm it now stores the order and the check uploaded
        // from SQLite.
        assertTrue(HttpRequest.sendPost(url + "MaintenanceOrderSearchCmd",
                "{\"userAccountName\":\"zhangsan\",\"status\":0}").contains("WX-T1"));
        assertTrue(HttpRequest.sendPost(url + "CheckInfosSearchByTemplateCmd",
                "{\"userName\":\"zhangsan\",\"templateCode\":\"SenseLIFT\"}").contains("uploaded check"));
    }

    @Test
    public void uploadOfflineOnlyToasts() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, upload stops at a toast, and the server query after it shows
        // WX-T2 was never sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        db().insertRepair("{\"orderCode\":\"WX-T2\",\"userAccountName\":\"superUser\",\"status\":0}", 0);
        login("superUser");
        tapEntry(startMain(), 6);
        assertTrue(toasted("当前网络不可用"));
        assertFalse(HttpRequest.sendPost(GlobalDefine.CmdPath.cmdPath + "MaintenanceOrderSearchCmd",
                "{\"userAccountName\":\"superUser\",\"status\":0}").contains("WX-T2"));
    }
}
