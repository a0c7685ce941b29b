/*
 * Drives pinning a task to the home page through the app's own screens against the stub server. A
 * seed account logs in on the account screen, the main screen that login starts is built, the Mine
 * tab's manage row opens the task manager, and the sample post's row opens the topping dialog. The
 * static helpers are also used by VipTest and build on one another in order: main, then open or
 * displayedTasks, then row or topDialog. One test checks the dialog's figures, the pinned row and
 * the charge; the other checks that confirming with no hours leaves the row unpinned.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.task.manage.tab.TaskManagerFragment;

import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.dialog.AA_MainPageToppingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 25: pin a displayed task to the home page from its manage row. */
@RunWith(RobolectricTestRunner.class)
public class TopPlacementTest {
    /** Logs in with account and password and opens the main screen the login starts. */
    static MainActivity main(String phone) throws Exception {
        // The host must point at the stub server, with static state reset, before the login screen
        // sends its request; accountLogin does not do this itself.
        AppRunner.serve();
        LoginAccountActivity login = AppRunner.accountLogin(phone);
        // Building from the login screen's next started intent gives the main screen whatever
        // extras the login put on it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps a row of the Mine tab and opens the screen it starts. */
    static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) throws Exception {
        // Running 300 ms lets the tab's fragment lay out its rows; otherwise findViewById below
        // could find nothing.
        main.showTab(4);
        AppRunner.run(300);
        main.findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks that the row started the expected screen before building it, so a wrong row fails
        // here rather than as a cast or null error later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    static TaskManagerFragment displayedTasks(MainActivity main) throws Exception {
        ManageTaskActivity manage = open(main, R.id.my_manage_task, ManageTaskActivity.class);
        // The manage screen's second fragment is used as the displayed-tasks tab. A child in its
        // RecyclerView means the server's list has arrived and been bound.
        TaskManagerFragment tab = (TaskManagerFragment) manage.fragments.get(1);
        AppRunner.runUntil("the displayed tasks", () -> tab.recyclerView.getChildCount() > 0, 10000);
        return tab;
    }

    /** The row of the named task, scrolled into view. */
    static View row(TaskManagerFragment tab, String name) throws Exception {
        // Linear search by name; if no task has the name, get(i) eventually runs past the end and
        // throws IndexOutOfBoundsException.
        int i = 0;
        while (!tab.dataList.get(i).getTask().getName().equals(name)) i++;
        // findViewByPosition returns null for a position that is not laid out, so the list is
        // scrolled and the looper run before the lookup.
        tab.recyclerView.scrollToPosition(i);
        AppRunner.run(300);
        return tab.recyclerView.getLayoutManager().findViewByPosition(i);
    }

    static AA_MainPageToppingDialog topDialog(TaskManagerFragment tab) throws Exception {
        // The dialog is taken as the latest shown dialog, so the cast fails if the tap showed some
        // other dialog.
        row(tab, "发表帖子样例").findViewById(R.id.top_tv).performClick();
        return (AA_MainPageToppingDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the view of a dialog whose text is label (or the row holding it). */
    static void tap(Dialog dialog, String label) {
        // Breadth-first walk that uses the growing list as its queue; the index loop also reaches
        // views appended while iterating. Unlike AppRunner.tap, it does not check whether the view
        // is shown.
        List<View> todo = new ArrayList<>(Collections.singletonList(dialog.getWindow().getDecorView()));
        for (int i = 0; i < todo.size(); i++) {
            View v = todo.get(i);
            // A matching label often sits inside a clickable row, so the walk climbs parents until
            // one has a click listener. It stops at the root, whose parent is not a View.
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                return;
            }
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) todo.add(((ViewGroup) v).getChildAt(c));
        }
        throw new AssertionError("no \"" + label + "\" in the dialog");
    }

    @Test
    public void pinningPutsTheTaskOnTopForTheHoursEntered() throws Exception {
        // The balance is read before pinning so the charge can be checked as a difference.
        MainActivity main = main("13800000001");
        BigDecimal before = new BigDecimal(App.userInfo.getPayMoney());
        TaskManagerFragment tab = displayedTasks(main);
        AA_MainPageToppingDialog dialog = topDialog(tab);
        assertEquals("当前赠送剩余时长:4小时", dialog.last_time_tv.getText().toString());
        dialog.input_et.setText("5");
        // The dialog recomputes the shown amount from the entered hours, so this checks the price
        // shown for 5 hours.
        assertEquals("消费金额20元", dialog.consumeMoney_tv.getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        AppRunner.runUntil("the pinned row", () -> AppRunner.texts(tab.recyclerView).contains("置顶中"), 10000);
        assertTrue(AppRunner.texts(row(tab, "发表帖子样例")).contains("置顶剩余时长:4小时59分钟"));
        // the 4 given hours first, then the fifth at 5 × the 月度会员 discount 0.8
        main.userInfoPresenter.loadUserInfo();
        // loadUserInfo refreshes App.userInfo from the server, and the loop waits for that answer.
        // Worked: 5 × 0.8 = 4, so a balance of 100.00 must become 96.00.
        AppRunner.runUntil("the charge", () -> new BigDecimal(App.userInfo.getPayMoney()).compareTo(before.subtract(new BigDecimal("4"))) == 0, 10000);
    }

    @Test
    public void noHoursSendsNothing() throws Exception {
        TaskManagerFragment tab = displayedTasks(main("13800000001"));
        topDialog(tab).findViewById(R.id.confirm_tv).performClick();
        // The empty field is refused in the dialog with this toast.
        assertEquals("请输入正确的时间", AppRunner.lastToast());
        AppRunner.run(1000);
        // Running 1000 ms lets any stray request come back. texts joins labels with " | ", so "置顶
        // |" matches the plain button and not "置顶中".
        assertTrue(AppRunner.texts(row(tab, "发表帖子样例")).contains("置顶 |"));
    }
}
