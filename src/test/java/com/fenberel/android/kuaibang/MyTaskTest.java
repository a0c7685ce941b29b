/*
 * Robolectric tests of the accepted-tasks screen, opened from the hall tab's message button by
 * openFromHall. Test data is built straight through the app's TaskApi client, which api takes from
 * a SignUpManagePresenter. AppRunner.login switches which user the calls act for. The screens are
 * then driven, and the server's state is checked again through the same client. confirm presses a
 * row button and then the OptionDialog's cancelTv, which carries out the action in these tests.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.model.RecommendedTask;
import app.model.UserAccount;
import app.net.api.TaskApi;
import app.signup.manage.SignUpManagePresenter;
import app.tag.ui.OptionDialog;
import app.task.mytask.FailedTaskFragment;
import app.task.mytask.OngoingTaskFragment;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.NoPassDetailActivity;
import com.zx.core.code.fragment.AA_HallFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 13: my accepted tasks, opened from the hall; an ongoing sign-up is cancelled, a timed-out one deleted;
 * a rejected submission shows its reason under Failed and in NoPassDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    /**
     * The presenter is built without a view only to reach its api field, which is used as the
     * TaskApi client.
     */
    static TaskApi api() {
        return (TaskApi) new SignUpManagePresenter(null).api;
    }

    static MyTaskActivity openFromHall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 of the main screen is the hall, whose msgView opens the accepted-tasks screen.
        main.showTab(1);
        AppRunner.run(300);
        ((AA_HallFragment) main.fragments[1]).msgView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTaskActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyTaskActivity.class, next).setup().visible().get();
    }

    static void confirm(TextView button) {
        button.performClick();
        ((OptionDialog) ShadowDialog.getLatestDialog()).cancelTv.performClick();
    }

    @Test
    public void cancelOngoingAndDeleteTimedOut() throws Exception {
        StubServer server = AppRunner.serve();
        AppRunner.login("13900000131");
        List<RecommendedTask> hall = api().listHallTasks(1, null, 25, 1).blockingFirst().getData();
        // The user takes the first two hall tasks, which gives two ongoing orders.
        api().fetchTask("" + hall.get(0).getId()).blockingFirst();
        api().fetchTask("" + hall.get(1).getId()).blockingFirst();

        MyTaskActivity my = openFromHall();
        OngoingTaskFragment ongoing = (OngoingTaskFragment) my.fragments.get(0);
        // Waits for both the data and at least one laid-out row, since the buttons are read from
        // the row views.
        AppRunner.runUntil("two ongoing rows", () -> ongoing.dataList.size() == 2 && ongoing.recyclerView.getChildCount() > 0, 10000);
        assertEquals("取消报名", ((TextView) ongoing.recyclerView.getChildAt(0).findViewById(R.id.btn1)).getText().toString());
        confirm(ongoing.recyclerView.getChildAt(0).findViewById(R.id.btn1));
        AppRunner.runUntil("one ongoing row", () -> ongoing.dataList.size() == 1, 10000);
        // Checks, through checkFetch, the state the server reports for the second hall task after
        // the cancel.
        assertEquals(4, (int) api().checkFetch("" + hall.get(1).getId()).blockingFirst().getData());

        // The server expires the remaining order and the list is reloaded. The wait takes state 5
        // as the timed-out row, whose second button offers 删除记录.
        server.expireOrder(ongoing.dataList.get(0).getId());
        ongoing.onRefresh(ongoing.smartRefreshLayout);
        AppRunner.runUntil("the timed-out row", () -> ongoing.dataList.get(0).getState() == 5 && ongoing.recyclerView.getChildCount() == 1, 10000);
        TextView delete = ongoing.recyclerView.getChildAt(0).findViewById(R.id.btn2);
        assertEquals("删除记录", delete.getText().toString());
        confirm(delete);
        AppRunner.runUntil("the emptied list", () -> ongoing.dataList.isEmpty(), 10000);
        // After the delete, the server's order list for state 0 is empty as well.
        assertEquals(0, api().listOrders(0, 25, 1).blockingFirst().getData().size());
    }
    @Test
    public void rejectedSubmissionShowsItsReason() throws Exception {
        StubServer server = AppRunner.serve();
        AppRunner.login("13900000132");
        // The third hall task is used. fetchTask's data is the new order id as text, which is
        // parsed for the submission.
        Integer taskId = api().listHallTasks(1, null, 25, 1).blockingFirst().getData().get(2).getId();
        int orderId = Integer.parseInt(api().fetchTask("" + taskId).blockingFirst().getData());
        api().submitTask(orderId, "[]", null).blockingFirst();
        AppRunner.login("13800000001");
        // The first user reviews with true and a reason, which rejects the submission.
        api().confirmTask("" + orderId, true, "截图不清楚", null).blockingFirst();
        AppRunner.login("13900000132");

        MyTaskActivity my = openFromHall();
        // Page 3 of the pager holds the FailedTaskFragment.
        my.viewpager.setCurrentItem(3);
        FailedTaskFragment failed = (FailedTaskFragment) my.fragments.get(3);
        // recyclerView is null until the failed tab has made its view.
        AppRunner.runUntil("the failed row", () -> failed.recyclerView != null && failed.recyclerView.getChildCount() > 0, 10000);
        assertEquals("截图不清楚", ((TextView) failed.recyclerView.getChildAt(0).findViewById(R.id.tips_tv)).getText().toString());
        failed.recyclerView.getChildAt(0).findViewById(R.id.look_detail_tv).performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        NoPassDetailActivity detail = Robolectric.buildActivity(NoPassDetailActivity.class, next).setup().get();
        // The detail screen repeats the rejection reason inside its content text.
        assertTrue(detail.content1Tv.getText().toString().contains("截图不清楚"));
    }
}
