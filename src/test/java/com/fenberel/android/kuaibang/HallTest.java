/*
 * Works the task hall on the main screen and the newcomer task list. The hall test waits for rows
 * and checks that the countdown reads as three two-digit fields. It then picks a category from the
 * filter popup and waits until every row has category 2000, switches to the high-price tab and
 * checks that the list is sorted by money with the largest first, and opens the first row. The
 * newcomer test checks that every listed task is a fast-review one and that a row opens the task.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.model.RecommendedTask;

import app.home.handlers.TaskListFragment;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.NewUserTaskListActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.fragment.AA_HallFragment;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the task hall lists the server's tasks; a sort tab reorders and the category filter narrows them; a row opens the task;
 * the newcomer list (TaskListFragment) shows the easy fast-review tasks. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {
    /** Lets butterknife's debounce gate reopen (a main-looper post), so the next test's taps are not dropped. */
    @Test
    public void hallListsSortsFiltersAndOpensTasks() throws Exception {
        MainActivity main = AppRunner.launch();
        // Tab 1 holds the hall fragment, and showTab selects it before the fragment is read.
        main.showTab(1);
        AA_HallFragment hall = (AA_HallFragment) main.fragments[1];
        AppRunner.runUntil("hall rows", () -> hall.recyclerView != null && hall.recyclerView.getChildCount() > 0, 10000);
        // Matches a countdown such as 05:42:09, with exactly two digits in each of the three
        // fields.
        assertTrue(hall.countdown_time_tv.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        hall.type_tv.performClick();
        assertTrue(hall.filterPopup.isShowing());
        View follow = null;
        // Finds the filter entry by its label. If no entry matches, follow stays null and the
        // click below throws.
        for (int i = 0; i < hall.filterPopup.layout.getChildCount(); i++) {
            TextView item = (TextView) hall.filterPopup.layout.getChildAt(i);
            if ("普通关注".contentEquals(item.getText())) {
                follow = item;
            }
        }
        follow.performClick();
        // The list counts as filtered only when the loading dialog has closed, rows exist, and
        // every row has category 2000, the id this filter produces here.
        AppRunner.runUntil("the filtered list", () -> !hall.loadingDialog.dialog.isShowing() && hall.dataList.size() > 0
                && hall.dataList.stream().allMatch(t -> t.getCategoryId() == 2000), 10000);
        assertTrue(!hall.filterPopup.isShowing());

        AppRunner.tap(main, "高价");
        // The high-price tab sets hallType to 4. Waiting for the loading dialog to close makes
        // sure the reordered data is in place.
        AppRunner.runUntil("the high-price order", () -> hall.hallType == 4 && !hall.loadingDialog.dialog.isShowing(), 10000);
        BigDecimal top = hall.dataList.get(0).getMoney();
        // Each row's money must be no more than the first row's, so the top entry holds the
        // largest amount.
        for (RecommendedTask t : hall.dataList) {
            assertTrue(top.compareTo(t.getMoney()) >= 0);
        }

        hall.recyclerView.getChildAt(0).performClick();
        assertEquals(TaskDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void newcomerTaskListShowsEasyFastTasks() throws Exception {
        AppRunner.serve();
        NewUserTaskListActivity screen = Robolectric.buildActivity(NewUserTaskListActivity.class).setup().visible().get();
        TaskListFragment list = screen.fragment;
        AppRunner.runUntil("newcomer rows", () -> list.recyclerView != null && list.recyclerView.getChildCount() > 0, 10000);
        for (Object t : list.dataList) {
            // Every newcomer task must have auditFast equal to 1.
            assertEquals(1, ((RecommendedTask) t).getAuditFast());
        }
        list.recyclerView.getChildAt(0).performClick();
        assertEquals(TaskDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
