/*
 * Robolectric tests for maintenance records behind home entry 2. They cover the online list and
 * its time-range search, refused searches for an unknown account, and two offline paths that read
 * a row put straight into the local database. records() opens the index screen and follows it to
 * the query screen, and localRecord() writes one equipmentMaintainRecord row for LIFT-0001 as
 * superUser. The offline tests set share's mode to 1 before opening screens, while the online ones
 * wait for rows because these arrive by posted callback.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.main.HomeMaintenanceIndexActivity;
import com.quasatia.yunzichan.ui.activity.maintenance.MaintenanceQueryActivity;
import com.quasatia.yunzichan.ui.activity.query.MaintenanceInfoByTempletelocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 8: maintenance records from the home tab's entry 2. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends AppTestSupport {

    private HomeMaintenanceIndexActivity maintenanceIndex(String account) {
        return openEntry(account, 2, HomeMaintenanceIndexActivity.class);
    }

    private MaintenanceQueryActivity records(String account) {
        HomeMaintenanceIndexActivity index = maintenanceIndex(account);
        index.findViewById(R.id.rl_maintenance_query).performClick();
        return follow(index, MaintenanceQueryActivity.class);
    }

    /**
     * Reads tv_item3 of row 0, built straight from the adapter, as a string.
     */
    private static String firstRow(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item3)).getText().toString();
    }

    private void localRecord() {
        ContentValues values = new ContentValues();
        values.put("assetCode", "LIFT-0001");
        values.put("checkTime", "2016-06-01 09:00:00");
        values.put("checkUser", "superUser");
        values.put("repairInfo", "本地保养");
        // The row goes in through the app's own database helper, so the offline screens read the
        // same table; if a named column is missing from that table, insert returns -1 and adds
        // nothing, and the tests fail on counts.
        DBManage.getDatabaseHelper(context()).getWritableDatabase().insert("equipmentMaintainRecord", null, values);
    }

    @Test
    public void listsUsersRecordsThenAdvancedSearchNarrowsByTime() throws Exception {
        MaintenanceQueryActivity query = records("superUser");
        ListView list = query.findViewById(R.id.maintenance_list);
        // Three records are this account's full list before any time filter is applied.
        waitFor(() -> count(list) == 3);
        ((EditText) query.findViewById(R.id.check_start_time)).setText("2016-06-01");
        ((EditText) query.findViewById(R.id.check_end_time)).setText("2016-06-30");
        // With a one-month start and end date filled in, the advanced search must narrow the list
        // to one record.
        query.findViewById(R.id.maintenance_gaojiquery).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("润滑导轨", firstRow(list));
    }

    @Test
    public void refusedSearchesToast() throws Exception {
        MaintenanceQueryActivity query = records("nobody");
        // The server does not know this account, so the query fails and must show the failure
        // toast.
        waitFor(() -> toasted("查询失败"));
        // Clearing the toast record means the next wait can only be satisfied by a toast from the
        // advanced search.
        ShadowToast.reset();
        query.findViewById(R.id.maintenance_gaojiquery).performClick();
        waitFor(() -> toasted("查询失败"));
        // After both failures, count is expected to report -1 for the list that never received
        // data.
        assertEquals(-1, count(query.findViewById(R.id.maintenance_list)));
    }

    @Test
    public void offlineListsLocalRecords() throws Exception {
        localRecord();
        // Mode 1 is set before the screens open, and the row count is then checked at once without
        // waiting, so the list must come from the local table rather than a network reply.
        share.setMode(context(), 1);
        ListView list = records("superUser").findViewById(R.id.maintenance_list);
        assertEquals(1, count(list));
        assertEquals("本地保养", firstRow(list));
    }

    @Test
    public void localRecordScreenListsHeaderAndRows() {
        localRecord();
        HomeMaintenanceIndexActivity index = maintenanceIndex("superUser");
        index.findViewById(R.id.rl_maintenance_local).performClick();
        MaintenanceInfoByTempletelocalActivity local = follow(index, MaintenanceInfoByTempletelocalActivity.class);
        ListView list = local.findViewById(R.id.check_templete_list);
        // Two rows are expected for one saved record: position 0 is taken as the header and
        // position 1 as the record, whose tv_item3 holds the checking user.
        assertEquals(2, count(list));
        assertEquals("superUser", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item3)).getText());
    }
}
