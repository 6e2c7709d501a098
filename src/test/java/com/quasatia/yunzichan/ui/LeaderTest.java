/*
 * Robolectric tests for the supervision screen reached from home entry 3 as superUser. They cover
 * the first tab's check list, the second tab's maintenance records with their account dialog and
 * file link, and the error view when the server is down. Each test builds the screen through
 * supervision(). It then waits on list counts, because rows only appear once the HTTP callback is
 * posted back to the main looper.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.file.RelevantFileActivity;
import com.quasatia.yunzichan.ui.activity.query.CheckAndMaintenanceQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 9: leader supervision from the home tab's entry 3. */
@RunWith(RobolectricTestRunner.class)
public class LeaderTest extends AppTestSupport {

    private CheckAndMaintenanceQueryActivity supervision() {
        return openEntry("superUser", 3, CheckAndMaintenanceQueryActivity.class);
    }

    @Test
    public void tabsListTheCompanysChecksAndMaintenance() throws Exception {
        CheckAndMaintenanceQueryActivity leader = supervision();
        ListView checks = leader.findViewById(R.id.check_maintenance_listtwo);
        // Three rows is the count the test data gives this account, and the first row's tv_item1
        // must hold the expected device name.
        waitFor(() -> count(checks) == 3);
        assertEquals("配电房电表", ((TextView) checks.getAdapter().getView(0, null, checks)
                .findViewById(R.id.tv_item1)).getText());

        leader.findViewById(R.id.check_maintenance_btn2).performClick();
        // Idling the main looper runs the tab switch posted by the click, so the second fragment
        // and its view exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = leader.getSupportFragmentManager().getFragments().get(1).getView();
        ListView records = tab.findViewById(R.id.check_maintenance_listtwo);
        waitFor(() -> count(records) == 4);
        View row = records.getAdapter().getView(0, null, records);
        row.findViewById(R.id.check_maintenance_account_two).performClick();
        // The account column must open a dialog whose title begins with the account name.
        assertTrue(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle())
                .startsWith("superUser"));
        row.findViewById(R.id.check_maintenance_text_two).performClick();
        follow(leader, RelevantFileActivity.class);
        // After the file screen opens, the helper's fragment count for a recreated supervision
        // screen must be 1, so recreating must not add a duplicate fragment.
        assertEquals(1, fragmentsAfterRecreate(CheckAndMaintenanceQueryActivity.class));
    }

    @Test
    public void networkErrorShowsErrorView() throws Exception {
        server.stop();
        CheckAndMaintenanceQueryActivity leader = supervision();
        waitFor(() -> "网络错误".contentEquals(((TextView) leader.findViewById(R.id.tv_error)).getText()));
        assertEquals(View.GONE, leader.findViewById(R.id.check_maintenance_listtwo).getVisibility());
    }
}
