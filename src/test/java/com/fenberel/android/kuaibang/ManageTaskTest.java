/*
 * Robolectric tests for the published-task manager. open logs in through PublishTaskTest.login,
 * goes to tab 4 of the main screen and taps the my_manage_task entry. Each test finds a task's row
 * on a tab with row, presses a row button by its label, confirms the dialog, and polls until the
 * row, a toast or the user's balance shows the stub server's answer. The tabs used are 0 waiting
 * for review, 1 running, 2 paused, 3 failed and 4 已下架. Before opening the screen, some tests
 * change the stub server's data by reflection on its private users map and addTask method, holding
 * the lock on server.db.
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.PublishTaskTest.click;
import static com.fenberel.android.kuaibang.PublishTaskTest.find;
import static com.fenberel.android.kuaibang.PublishTaskTest.next;
import static com.fenberel.android.kuaibang.PublishTaskTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TaskSummary;
import app.tag.ui.InputDialog;
import app.task.manage.tab.BaseTaskListFragment;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.RefreshPackageActivity;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 21: manage published tasks, tab by tab, with the row actions. */
@RunWith(RobolectricTestRunner.class)
public class ManageTaskTest {
    /**
     * Returns the ManageTaskActivity started from the Mine tab. The 300 ms run lets tab 4 lay out
     * before its entry is found and clicked.
     */
    static ManageTaskActivity open(String phone) throws Exception {
        MainActivity main = PublishTaskTest.login(phone);
        main.showTab(4);
        AppRunner.run(300);
        click(main.findViewById(R.id.my_manage_task));
        return next(main, ManageTaskActivity.class);
    }

    /** The list row of the tab showing the task name, once loaded. */
    static View row(ManageTaskActivity m, int tab, String name) throws Exception {
        // The pager is switched first so that the tab's fragment gets its view and starts loading.
        m.viewpager.setCurrentItem(tab);
        BaseTaskListFragment<?> f = (BaseTaskListFragment<?>) m.fragments.get(tab);
        View[] row = new View[1];
        // Only rows that are laid out exist as views, so each poll scrolls the RecyclerView to the
        // data item carrying the name before rowOf looks for it. If several items share the name,
        // the last one is scrolled to.
        AppRunner.runUntil("\"" + name + "\" on tab " + tab, () -> {
            for (int i = 0; i < f.dataList.size(); i++) {
                if (name.equals(((TaskSummary) f.dataList.get(i)).getTask().getName())) f.recyclerView.scrollToPosition(i);
            }
            return (row[0] = rowOf(f.getView(), name)) != null;
        }, 10000);
        return row[0];
    }

    /** The loaded row of a list fragment holding the text. */
    static View rowIn(com.zx.core.code.fragment.AA_BaseListFragment<?, ?, ?> f, String text) throws Exception {
        View[] row = new View[1];
        // getView is null until the fragment has made its view, and the && keeps rowOf from
        // running on null.
        AppRunner.runUntil("\"" + text + "\" in the list", () -> f.getView() != null && (row[0] = rowOf(f.getView(), text)) != null, 10000);
        return row[0];
    }

    /**
     * Finds the view showing the text, then climbs through its parents until it reaches the direct
     * child of a RecyclerView, which is the row. Returns null when the text is not found or no
     * parent is a RecyclerView.
     */
    static View rowOf(View root, String name) {
        View v = find(root, name);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /**
     * Throws if the id is missing from the row or does not belong to a TextView.
     */
    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moreStockIsBoughtForARunningTask() throws Exception {
        ManageTaskActivity m = open("13800000001");
        View row = row(m, 1, "普通关注样例");
        // The stock is read before the purchase so the expected figure can be derived from it.
        String before = text(row, R.id.last_num_tv);
        press(row, "加量");
        InputDialog d = (InputDialog) ShadowDialog.getLatestDialog();
        d.inputEt.setText("5");
        click(d.confirmTv);
        // The stock label ends in 个. For example, "10个" parses to 10, plus 5 gives 15, so the wait
        // expects "15个".
        int n = Integer.parseInt(before.replace("个", "")) + 5;
        // The row is looked up again on every poll because rebinding the list can replace the
        // row's views.
        AppRunner.runUntil("the new stock", () -> text(rowOf(m.fragments.get(1).getView(), "普通关注样例"), R.id.last_num_tv).equals(n + "个"), 10000);
    }

    /** Pausing moves the task to the paused tab, where it is started again. */
    @Test
    public void aRunningTaskIsPausedAndRestarted() throws Exception {
        ManageTaskActivity m = open("13800000001");
        press(row(m, 1, "普通关注样例"), "暂停");
        // right_tv is the dialog's confirming button in every test of this class.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        // The pause is only known to be done once the server's answer shows as the toast, so the
        // paused tab is opened after that.
        AppRunner.runUntil("the result", () -> "任务已暂停".equals(AppRunner.lastToast()), 10000);
        press(row(m, 2, "普通关注样例"), "开启");
        // The restart dialog's confirm button reads 确定恢复, which tells it apart from the pause
        // dialog.
        assertEquals("确定恢复", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        AppRunner.runUntil("the result", () -> "任务已恢复".equals(AppRunner.lastToast()), 10000);
        // Finding the row on tab 1 again proves the task is running once more.
        row(m, 1, "普通关注样例");
    }

    /** Raising the unit price shows the new price on the row; fast review is switched on for 2 yuan. */
    @Test
    public void priceIsRaisedAndFastReviewSwitchedOn() throws Exception {
        ManageTaskActivity m = open("13800000001");
        press(row(m, 1, "一口价样例"), "加价");
        InputDialog d = (InputDialog) ShadowDialog.getLatestDialog();
        d.inputEt.setText("0.5");
        click(d.confirmTv);
        // The seeded unit price with 0.5 added must read （1.50元） on the row.
        AppRunner.runUntil("the new price", () -> text(rowOf(m.fragments.get(1).getView(), "一口价样例"), R.id.money_tv).equals("（1.50元）"), 10000);
        press(row(m, 1, "一口价样例"), "快审");
        assertEquals("确定上线", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        // The fast-review button's label turning to 快审中 is the sign that the server accepted the
        // change.
        AppRunner.runUntil("fast review", () -> text(rowOf(m.fragments.get(1).getView(), "一口价样例"), R.id.fast_audit_btn).equals("快审中"), 10000);
    }

    /** Refreshing without refreshes left (server code 1111) opens the refresh packages. */
    @Test
    public void refreshWithoutRefreshesLeftOffersPackages() throws Exception {
        StubServer server = AppRunner.serve();
        // server.db is locked while its users map is changed because the stub server serves
        // requests on other threads.
        synchronized (server.db) {
            @SuppressWarnings("unchecked")
            Map<Integer, Map<String, Object>> users = (Map<Integer, Map<String, Object>>) PublishTaskTest.field(server.db, "users");
            // Both refresh counters are set to 0, so the refresh has nothing to spend and the
            // server answers with the code that leads to the packages.
            users.values().stream().filter(u -> "13800000001".equals(u.get("phone"))).forEach(u -> { u.put("vipFlushCount", 0); u.put("payFlushCount", 0); });
        }
        ManageTaskActivity m = open("13800000001");
        press(row(m, 1, "一口价样例"), "刷新");
        assertEquals("确定刷新", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        Intent[] next = new Intent[1];
        // Polls until the manager starts another screen, then checks that it is the
        // refresh-package screen.
        AppRunner.runUntil("the refresh packages", () -> (next[0] = shadowOf(m).getNextStartedActivity()) != null, 10000);
        assertEquals(RefreshPackageActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A task waiting for the platform is withdrawn (money back), lands under 已下架 and is deleted there. */
    @Test
    public void aWaitingTaskIsWithdrawnThenDeleted() throws Exception {
        ManageTaskActivity m = open("13800000001");
        press(row(m, 0, "待审核任务"), "取消");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        AppRunner.run(300); // the withdrawal is answered before the 已下架 tab loads
        press(row(m, 4, "待审核任务"), "删除");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        BaseTaskListFragment<?> off = (BaseTaskListFragment<?>) m.fragments.get(4);
        // The row is only taken as gone when it has left both the list's views and its dataList.
        AppRunner.runUntil("the row to go", () -> rowOf(off.getView(), "待审核任务") == null && off.dataList.stream()
                .noneMatch(x -> "待审核任务".equals(((TaskSummary) x).getTask().getName())), 10000);
    }

    /** A task the platform refused is refunded from the failed tab (task/refund). */
    @Test
    public void aRefusedTaskIsRefunded() throws Exception {
        StubServer server = AppRunner.serve();
        synchronized (server.db) { // a task of the first user that the platform refused
            // addTask is private, so it is fetched by its exact parameter types and opened with
            // setAccessible.
            java.lang.reflect.Method add = server.db.getClass().getDeclaredMethod("addTask", int.class, String.class, String.class, int.class,
                    String.class, int.class, int.class, String[].class);
            add.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<Integer, Map<String, Object>> users = (Map<Integer, Map<String, Object>>) PublishTaskTest.field(server.db, "users");
            // The user's stored id is turned into an int through hashCode, which gives the value
            // itself when the id is an Integer.
            int me = users.values().stream().filter(u -> "13800000001".equals(u.get("phone"))).findFirst().get().get("id").hashCode();
            @SuppressWarnings("unchecked")
            Map<String, Object> t = (Map<String, Object>) add.invoke(server.db, me, "被拒任务", "被拒", 1000, "1.00", 5, 2, new String[]{"说明", "步骤"});
            // The reason set here is what the failed tab must show as 失败原因：单价过低.
            t.put("rejectReason", "单价过低");
        }
        ManageTaskActivity m = open("13800000001");
        // The balance is kept as a BigDecimal so the decimal text from the server compares
        // exactly.
        BigDecimal before = new BigDecimal(App.userInfo.getPayMoney());
        View row = row(m, 3, "被拒任务");
        assertEquals("失败原因：单价过低", text(row, R.id.top_tv));
        press(row, "申请退款");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        // The refund is taken as done once the balance rises above its value before the refund.
        AppRunner.runUntil("the refund", () -> new BigDecimal(App.userInfo.getPayMoney()).compareTo(before) > 0, 10000);
    }
}
