/*
 * Exercises the export screen that is reached from a task's review list. exportScreen() builds on
 * ReviewTaskTest.checkList and passes the first order in state 1 as the logged-in user. It then
 * turns the list to its second page, presses the export entry, and waits until the screen shows
 * three exports left. pick() works the time-picker dialog by collecting its WheelViews through the
 * depth-first walk in wheels(). The tests cover a full-day export whose CSV is read back from the
 * server, the checks that a time range is required, and the limit of three exports a day.
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.PublishTaskTest.click;
import static com.fenberel.android.kuaibang.PublishTaskTest.next;
import static com.fenberel.android.kuaibang.PublishTaskTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.zx.core.code.activity.ExportDataActivity;
import com.zx.core.code.activity.TaskCheckListActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 24: export the passed submissions of a task in a time range, from the review list. */
@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {
    static ExportDataActivity exportScreen() throws Exception {
        TaskCheckListActivity list = ReviewTaskTest.checkList("评价任务样例");
        StubServer server = AppRunner.server();
        // Takes the id of the first order row whose state is 1, so there is a submission to pass.
        // get() throws if there is none, which fails setup early.
        Object order = server.rows("orders").stream().filter(o -> Integer.valueOf(1).equals(o.get("state"))).findFirst().get().get("id");
        // Confirming the order turns it into a passed submission, which is the kind the export
        // includes.
        ReviewTaskTest.call("POST", "task/confirm/" + order, App.userInfo.getUuid());
        list.viewpager.setCurrentItem(1);
        press(list, "导出数据");
        ExportDataActivity e = next(list, ExportDataActivity.class);
        // The count text comes from the server. The null check covers the moment before numTv
        // exists.
        AppRunner.runUntil("the export count", () -> e.findViewById(R.id.numTv) != null
                && ((android.widget.TextView) e.findViewById(R.id.numTv)).getText().toString().equals("今日剩余导出次数:3次"), 10000);
        return e;
    }

    /** Picks a time on the open picker: hour and minute wheels set, then confirmed. */
    static void pick(int hour, int minute) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        // Wheels are gathered in tree order, and indices 3 and 4 are taken as hour and minute. A
        // change to the picker's wheel order would therefore set the wrong fields.
        wheels(d.getWindow().getDecorView(), wheels);
        // setCurrentItem takes an item index, so pick(23, 59) selects the items at index 23 and
        // index 59.
        wheels.get(3).setCurrentItem(hour);
        wheels.get(4).setCurrentItem(minute);
        press(d.getWindow().getDecorView(), "确定");
    }

    static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        // Recurses into every child, so wheels nested at any depth are found in pre-order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void todaysPassedSubmissionsAreExported() throws Exception {
        ExportDataActivity e = exportScreen();
        click(e.findViewById(R.id.start_time_ll));
        // A range from 00:00 to 23:59 covers all of today, including the order confirmed in
        // exportScreen.
        pick(0, 0);
        click(e.findViewById(R.id.end_time_ll));
        pick(23, 59);
        press(e, "导出数据");
        // Each successful export adds one entry to exportList, so a size of 1 marks the first
        // export.
        AppRunner.runUntil("the exported file", () -> e.exportList.size() == 1, 10000);
        assertEquals("今日剩余导出次数:2次", ((android.widget.TextView) e.findViewById(R.id.numTv)).getText().toString());
        String csv = new String(AppRunner.server().file(e.exportList.get(0).getUrl().replaceFirst("^http://[^/]+/", "")), StandardCharsets.UTF_8);
        // The submitter's phone appears as a quoted CSV field.
        assertTrue(csv, csv.contains("\"13800000002\""));
    }

    /** Without a start time the end can't be picked; without both, nothing is exported. */
    @Test
    public void aTimeRangeIsNeededFirst() throws Exception {
        ExportDataActivity e = exportScreen();
        // Tapping the end time with no start opens no picker and shows a toast instead.
        click(e.findViewById(R.id.end_time_ll));
        assertEquals("请先选择开始时间！", AppRunner.lastToast());
        press(e, "导出数据");
        // Exporting with no range shows a second toast and adds nothing to the list.
        assertEquals("请先选择时间范围！", AppRunner.lastToast());
        assertTrue(e.exportList.isEmpty());
    }

    /** Three exports a day: the fourth is refused and the count shows none left. */
    @Test
    public void theFourthExportOfADayIsRefused() throws Exception {
        ExportDataActivity e = exportScreen();
        click(e.findViewById(R.id.start_time_ll));
        pick(0, 0);
        click(e.findViewById(R.id.end_time_ll));
        pick(23, 59);
        for (int n = 1; n <= 3; n++) {
            // done copies n because the lambda needs an effectively final variable.
            int done = n;
            press(e, "导出数据");
            // Each pass waits for its own export before pressing again, so the three exports take
            // the count from 3 down to 0.
            AppRunner.runUntil("export " + n, () -> e.exportList.size() == done, 10000);
        }
        assertEquals("今日剩余导出次数:0次", ((android.widget.TextView) e.findViewById(R.id.numTv)).getText().toString());
        press(e, "导出数据");
        // The fourth press is refused with a toast, and the list stays at three entries.
        AppRunner.runUntil("the refusal", () -> "今日导出次数已用完".equals(AppRunner.lastToast()), 10000);
        assertEquals(3, e.exportList.size());
    }
}
