/*
 * Robolectric tests for the main screen after a saved superUser login, covering the home tab's
 * paged grid of entries and the logout flow on the me tab. The grid test reads titles from the
 * RecyclerView's view holders, checks the row-wise layout and page count, scrolls one page width
 * and recreates the activity. The logout test clicks through the me tab and a confirm dialog,
 * checking the saved login flag before and after.
 */
package com.quasatia.yunzichan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasatia.yunzichan.AppTestSupport;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.ui.view.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the main screen's home and me tabs, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestSupport {

    /**
     * Only laid-out items have view holders, so this works just for positions on the page shown;
     * for any other position findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_gv_tv))
                .getText().toString();
    }

    @Test
    public void homeShowsElevenEntriesOnTwoPages() {
        login("superUser");
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.cusom_swipe_view);
        PageIndicatorView indicator = main.findViewById(R.id.indicator);
        // Nine children on the first page plus two after scrolling make the eleven entries, and
        // positions 0 and 8 are the first and last of page one.
        assertEquals(9, grid.getChildCount());
        assertEquals("检查", title(grid, 0));
        assertEquals("清理数据", title(grid, 8));
        // a page's rows run left to right
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // The same top and a larger left for position 1 show that items fill a row before moving
        // down.
        assertTrue(second.getTop() == first.getTop() && second.getLeft() > first.getLeft());
        assertEquals(2, indicator.getChildCount());
        // Scrolling by the grid's full width moves exactly one page, so position 10 gets laid out
        // and can be read.
        grid.scrollBy(grid.getWidth(), 0);
        assertEquals(2, grid.getChildCount());
        assertEquals("巡检自查", title(grid, 10));
        assertEquals(1, fragmentsAfterRecreate(MainActivity.class));
    }

    @Test
    public void logoutAsksThenClearsLoginAndOpensLogin() {
        login("superUser");
        MainActivity main = startMain();
        main.findViewById(R.id.tab_me).performClick();
        // Idling runs the posted tab switch, so rl_logout in the me fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_logout).performClick();
        // The click alone only asks for confirmation, so the login flag must stay set until the
        // dialog is confirmed.
        assertTrue(share.getLoginStatus(main));
        confirm();
        assertFalse(share.getLoginStatus(main));
        assertTrue(main.isFinishing());
        assertEquals(Login_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
