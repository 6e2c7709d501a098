/*
 * Robolectric tests for repair orders behind home entry 1. They cover adding an order locally,
 * refusing an empty fault, online and offline search, and opening the by-id and draft screens.
 * fillOrder opens the index as superUser, follows it to the add screen and hands that screen to
 * saveOrder with a device and a fault; openRow clicks a search row and reads the detail screen.
 * Online cases wait on the list or the empty view, since results come back by posted callback,
 * while the offline case seeds one local order, sets mode 1 and stops the server first.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.repair.AddRepairActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairDetailActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairIndexActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairSearchActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairSearchByIdActivity;
import com.quasatia.yunzichan.ui.activity.repair.RepairdraftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: repair orders from the home tab's entry 1. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest extends AppTestSupport {

    private RepairIndexActivity repairIndex(String account) {
        return openEntry(account, 1, RepairIndexActivity.class);
    }

    private AddRepairActivity fillOrder(String device, String fault) {
        RepairIndexActivity index = repairIndex("superUser");
        index.findViewById(R.id.rl_add_repair).performClick();
        return saveOrder(follow(index, AddRepairActivity.class), device, fault);
    }

    /** Taps a row of the search list and returns the detail screen's status line. */
    private static String openRow(RepairSearchActivity search, int position) {
        // The row view comes from the adapter and is passed to performItemClick, so the list's
        // item click listener runs as it would on a real tap.
        ListView list = search.findViewById(R.id.lv_repair);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        RepairDetailActivity detail = follow(search, RepairDetailActivity.class);
        // The order-code line and the fault line are joined by one space, each keeping the label
        // its screen gives it.
        return ((TextView) detail.findViewById(R.id.tv_Ordercode)).getText() + " "
                + ((TextView) detail.findViewById(R.id.tv_faultReport)).getText();
    }

    @Test
    public void addSavesOrderLocally() {
        AddRepairActivity add = fillOrder("1号客梯", "门不关");
        assertTrue(add.isFinishing());
        // The new order must be the only one stored with status 0, and its stored text must
        // contain the fault.
        assertEquals(1, db().selectRepairByStatus(0).size());
        assertTrue(db().selectRepair().get(0).contains("门不关"));
    }

    @Test
    public void addWithoutFaultToastsAndSavesNothing() {
        AddRepairActivity add = fillOrder("1号客梯", "");
        assertTrue(toasted("不能为空"));
        // An empty repair table shows that the missing fault stopped the save before anything was
        // written.
        assertEquals(0, db().selectRepair().size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void searchOnlineListsUsersOpenOrdersNewestFirst() throws Exception {
        RepairIndexActivity index = repairIndex("superUser");
        index.findViewById(R.id.rl_repair_search).performClick();
        RepairSearchActivity search = follow(index, RepairSearchActivity.class);
        ListView list = search.findViewById(R.id.lv_repair);
        // superUser has three open orders, and row 0 must be the newest, whose detail shows its
        // order code and fault.
        waitFor(() -> count(list) == 3);
        assertEquals("工单编号：WX20160801004 故障描述:按钮失灵", openRow(search, 0));
    }

    @Test
    public void searchRefusedShowsEmptyView() throws Exception {
        // The server does not know this account, so the refusal must make the empty view visible.
        RepairIndexActivity index = repairIndex("nobody");
        index.findViewById(R.id.rl_repair_search).performClick();
        RepairSearchActivity search = follow(index, RepairSearchActivity.class);
        waitFor(() -> search.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchOfflineListsLocalOrders() throws Exception {
        // The order is stored as a JSON string with status 0, the same status the add test counts.
        db().insertRepair("{\"orderCode\":\"WX-L1\",\"faultReport\":\"灯不亮\",\"status\":0}", 0);
        share.setMode(context(), 1);
        RepairIndexActivity index = repairIndex("superUser");
        // The server stops after the index opens but before the search, so any network request
        // fails and finding the local order shows the search read the database.
        server.stop();
        index.findViewById(R.id.rl_repair_search).performClick();
        RepairSearchActivity search = follow(index, RepairSearchActivity.class);
        waitFor(() -> count(search.findViewById(R.id.lv_repair)) == 1);
        assertEquals("工单编号：WX-L1 故障描述:灯不亮", openRow(search, 0));
    }

    @Test
    public void orderFormAndDraftsOpen() {
        RepairIndexActivity index = repairIndex("superUser");
        index.findViewById(R.id.rl_repair_byid).performClick();
        RepairSearchByIdActivity byId = follow(index, RepairSearchByIdActivity.class);
        // top_back must finish the by-id screen, and the index is then still used to open the
        // drafts.
        byId.findViewById(R.id.top_back).performClick();
        assertTrue(byId.isFinishing());
        index.findViewById(R.id.rl_repair_draft).performClick();
        follow(index, RepairdraftActivity.class);
    }
}
