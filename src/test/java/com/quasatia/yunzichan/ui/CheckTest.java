/*
 * Downloads the server's data, opens the check index from home entry 0 and scans a QR code to
 * check an elevator against its template. It then reads the saved row back from SQLite. The first
 * test sets mode 1 and reaches the local record list; the second keeps the default and reaches the
 * online query.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.check.CheckElevatorActivity;
import com.quasatia.yunzichan.ui.activity.check.CheckQueryActivity;
import com.quasatia.yunzichan.ui.activity.main.HomeCheckIndexActivity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.activity.query.CheckInfoByTempletelocalActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: checking an elevator by its QR code, and the check records, from the home tab's entry 0. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest extends AppTestSupport {

    private HomeCheckIndexActivity checkIndex(MainActivity main) {
        tapEntry(main, 0);
        return follow(main, HomeCheckIndexActivity.class);
    }

    @Test
    public void scanShowsTemplateSavesCheckAndLocalRecordsListIt() throws Exception {
        MainActivity main = update("superUser");
        // Rows land after the background download; nine template rows mean the update finished
        // before scanning starts.
        waitFor(() -> rows("tempcode") == 9);
        HomeCheckIndexActivity index = checkIndex(main);
        index.findViewById(R.id.rl_check).performClick();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        CheckElevatorActivity check = scan(index, "LIFT-0001", CheckElevatorActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = check.findViewById(R.id.lv_check);
        // The template shown for LIFT-0001 has seven items, all laid out at once.
        assertEquals(7, items.getChildCount());
        // The scroll container two levels up must still be at the top once the list has loaded.
        assertEquals(0, ((View) items.getParent().getParent()).getScrollY());
        assertEquals("运行指令", ((TextView) items.getChildAt(3).findViewById(R.id.tv_title)).getText());
        assertEquals("停止", ((Spinner) items.getChildAt(3).findViewById(R.id.sp_status)).getSelectedItem());
        ((EditText) items.getChildAt(2).findViewById(R.id.ed_content)).setText("25");
        check.findViewById(R.id.btn_save).performClick();
        // Columns are joined with | in one query. The lamp's 正常 and the spinner's 停止 are untouched
        // defaults, 25 is the value typed into item 2, and isupload reads 1.
        assertEquals("LIFT-0001|正常|25|停止|superUser|1", DatabaseUtils.stringForQuery(
                DBManage.getDatabaseHelper(context()).getReadableDatabase(), "select LabelId||'|'||AlarmLamp||'|'"
                        + "||AlarmTemp||'|'||AlarmOrder||'|'||CheckUser||'|'||isupload from Check_SenseLIFT_RoleId", null));

        // Mode 1 makes the record entry open the local list rather than the online query reached
        // in the second test.
        share.setMode(context(), 1);
        index.findViewById(R.id.rl_check_record).performClick();
        ListView records = follow(index, CheckInfoByTempletelocalActivity.class).findViewById(R.id.check_templete_list);
        // The saved check is read from adapter position 1 of the two rows counted below.
        TextView first = records.getAdapter().getView(1, null, records).findViewById(R.id.tv_item1);
        assertEquals("LIFT-0001", first.getText());
        assertEquals(2, count(records));
    }

    @Test
    public void onlineRecordsListTheUsersChecks() throws Exception {
        login("zhangsan");
        HomeCheckIndexActivity index = checkIndex(startMain());
        index.findViewById(R.id.rl_check_record).performClick();
        ListView records = follow(index, CheckQueryActivity.class).findViewById(R.id.lv_elec);
        // The online list fills only after the request returns, so the test waits for its single
        // row.
        waitFor(() -> count(records) == 1);
        assertEquals("2号货梯", ((TextView) records.getAdapter().getView(0, null, records)
                .findViewById(R.id.tv_item1)).getText());
        // Recreating the screen, as a rotation does, must not add a second copy of its fragment.
        assertEquals(1, fragmentsAfterRecreate(CheckQueryActivity.class));
    }
}
