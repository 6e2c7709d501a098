/*
 * Robolectric tests for the screens reached by scanning a code: site inspection (entry 4) and
 * real-time data (entry 9). They also cover the knowledge base (entry 5) and the route self check
 * (entry 10). scanFromHome logs in as superUser, opens the main screen, taps the entry and hands
 * the code to the scan helper, which yields the screen of the given class. Each network case then
 * waits on the list's row count or the error view, and an unknown code such as NOPE-1 must end on
 * the error page.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.file.RelevantFileActivity;
import com.quasatia.yunzichan.ui.activity.file.RelevantFileContentActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeKnowledgeActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeSelfCheckActivity;
import com.quasatia.yunzichan.ui.activity.main.HomesSpotCheckActivity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.activity.realtime.realTimeDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 10 to 12: site inspection and real-time data by QR code, the knowledge base, the self check. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest extends AppTestSupport {

    private <T extends BaseActivity> T scanFromHome(int entry, String code, Class<T> to) throws Exception {
        login("superUser");
        MainActivity main = startMain();
        tapEntry(main, entry);
        return scan(main, code, to);
    }

    /**
     * Reads a TextView by id from any activity as a plain String, so texts can be joined and
     * compared.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a list row whose view is one TextView. */
    private static String row(ListView list, int position) {
        // Builds the row view straight from the adapter, so it works without the ListView being
        // laid out; it assumes the row layout is a single TextView, or the cast fails.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void siteInspectionListsTheDevicesChecks() throws Exception {
        HomesSpotCheckActivity spot = scanFromHome(4, "LIFT-0002", HomesSpotCheckActivity.class);
        ListView list = spot.findViewById(R.id.lv_checkInfoByDevice);
        waitFor(() -> count(list) == 1);
        // One record is expected for LIFT-0002, and its row text must contain both the device type
        // and the check date.
        assertTrue(row(list, 0).contains("OTIS-GEN2") && row(list, 0).contains("2016-06-14"));
    }

    @Test
    public void siteInspectionOfUnknownDeviceShowsErrorPage() throws Exception {
        HomesSpotCheckActivity spot = scanFromHome(4, "NOPE-1", HomesSpotCheckActivity.class);
        waitFor(() -> spot.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void realTimeDataShowsDeviceAndRefreshesEvery15s() throws Exception {
        realTimeDataActivity data = scanFromHome(9, "LIFT-0001", realTimeDataActivity.class);
        ListView values = data.findViewById(R.id.lv_realTime_Data);
        waitFor(() -> count(values) == 3);
        // The four header fields, joined by single spaces, must match the scanned device's name,
        // code, company and type.
        assertEquals("1号客梯 LIFT-0001 滨江物业 KONE-3000", text(data, R.id.check_devicename) + " "
                + text(data, R.id.check_devicesno) + " " + text(data, R.id.check_devicechangshang) + " "
                + text(data, R.id.check_devicetype));
        // The current adapter is kept so that a reload can be told apart by identity, since a
        // reload is expected to set a new adapter instance.
        ListAdapter shown = values.getAdapter();
        // The activity's private handler is read by reflection, and fifteen empty messages sent to
        // it are expected to trigger one reload, as the test name's 15-second period suggests.
        Handler ticks = ReflectionHelpers.getField(data, "handler");
        for (int second = 0; second < 15; second++) {
            ticks.sendEmptyMessage(0);
        }
        // Passing needs both a different adapter object and three rows again, so a refresh that
        // empties the list or keeps the old adapter fails.
        waitFor(() -> values.getAdapter() != shown && count(values) == 3);
    }

    @Test
    public void realTimeDataOfUnknownDeviceShowsErrorPage() throws Exception {
        realTimeDataActivity data = scanFromHome(9, "NOPE-1", realTimeDataActivity.class);
        waitFor(() -> data.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void knowledgeBaseOpensTheDocument() {
        HomeKnowledgeActivity knowledge = openEntry("superUser", 5, HomeKnowledgeActivity.class);
        knowledge.findViewById(R.id.rl_tofile).performClick();
        // Each follow takes the screen that was clicked and the class expected next, so the chain
        // goes from the knowledge index to the file list to the document.
        RelevantFileActivity files = follow(knowledge, RelevantFileActivity.class);
        files.findViewById(R.id.rl_file).performClick();
        RelevantFileContentActivity document = follow(files, RelevantFileContentActivity.class);
        // The document text must contain the expected phrase, which shows the right file's content
        // was loaded.
        assertTrue(text(document, R.id.textView2).contains("辅助加热模块"));
    }

    @Test
    public void selfCheckListsTheUsersRouteDevices() throws Exception {
        // This test uses the ordinary account rather than superUser, because the route search in
        // the local server matches routes by the user's account name.
        HomeSelfCheckActivity self = openEntry("zhangsan", 10, HomeSelfCheckActivity.class);
        ListView devices = self.findViewById(R.id.lv_check_round);
        waitFor(() -> count(devices) == 1);
        // The route label keeps its fixed prefix, and the single device row must name the expected
        // lift.
        assertEquals("路线名称：B座日常巡检", text(self, R.id.tv_routeName));
        assertTrue(row(devices, 0).contains("2号货梯"));
    }
}
