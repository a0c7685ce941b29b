/*
 * Robolectric tests of the unread counts in the message centre. The first test builds a reviewed
 * submission through TaskApi calls, switching users with ChatTest.signIn. It then checks the count
 * on the home page's message button and on the centre's task shortcut, and checks that each
 * shortcut opens its screen. The second test has the stub server send a system notice, then checks
 * that the chat screen's system count shows it until the notices are read and the list is
 * refreshed. started reads the screen a tap opened.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zx.core.code.activity.IMActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.MsgActivity;
import com.zx.core.code.activity.MsgNoticeActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.SystemNoticeActivity;
import com.zx.core.code.activity.TipOffActivity;
import com.zx.core.code.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 47: the message centre. Review notices count on the home page's message button and on the
 * centre's shortcuts, which open my tasks, task management, reports and chats; system notices
 * (IM messages from the system account) list in SystemNoticeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Runs the posted work for 100 ms, then takes the next recorded intent, so each call uses up
     * one start. It throws if nothing was started.
     */
    static String started(Activity from) throws InterruptedException {
        AppRunner.run(100);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aReviewedSubmissionCountsOnTheHomePageAndItsShortcut() throws Exception {
        StubServer server = AppRunner.serve();
        ChatTest.signIn(server, "13800000002");
        // The second user takes the first hall task. fetchTask answers with the new order id as
        // text, and the submission carries an empty "[]" proof list.
        Integer taskId = MyTaskTest.api().listHallTasks(1, null, 25, 1).blockingFirst().getData().get(0).getId();
        int orderId = Integer.parseInt(MyTaskTest.api().fetchTask("" + taskId).blockingFirst().getData());
        MyTaskTest.api().submitTask(orderId, "[]", null).blockingFirst();
        ChatTest.signIn(server, "13800000001");
        // The first user reviews the order with false, unlike the true with a reason that
        // MyTaskTest uses to reject it.
        MyTaskTest.api().confirmTask("" + orderId, false, null, null).blockingFirst();
        // The session goes back to the second user so that the review notice is counted for the
        // current user.
        ChatTest.signIn(server, "13800000002");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // unreadTv is null until the home fragment has made its view, and the badge only shows
        // once the count has loaded.
        AppRunner.runUntil("the home badge", () -> home.unreadTv != null && home.unreadTv.isShown(), 10000);
        assertEquals("1", home.unreadTv.getText().toString());
        home.msgView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgNoticeActivity.class.getName(), next.getComponent().getClassName());
        MsgNoticeActivity centre = Robolectric.buildActivity(MsgNoticeActivity.class, next).setup().visible().get();
        TextView taskCount = centre.noticeFragment.msgTaskTv;
        AppRunner.runUntil("the task notice count", () -> taskCount.isShown(), 10000);
        assertEquals("1", taskCount.getText().toString());
        // Only the task notice has a count; the review and report shortcuts stay hidden.
        assertTrue(!centre.noticeFragment.msgCheckTv.isShown() && !centre.noticeFragment.reportUnread_tv.isShown());

        AppRunner.tap(centre, "任务通知");
        assertEquals(MyTaskActivity.class.getName(), started(centre));
        // Tapping the shortcut marks its notices read and hides the count at once.
        assertEquals(View.GONE, taskCount.getVisibility());
        centre.noticeFragment.onRefresh(centre.noticeFragment.smartRefreshLayout); // the list loads again: the notice stays read
        AppRunner.run(300);
        assertEquals(View.GONE, taskCount.getVisibility());
        AppRunner.tap(centre, "审核通知");
        assertEquals(ManageTaskActivity.class.getName(), started(centre));
        AppRunner.tap(centre, "举报通知");
        assertEquals(TipOffActivity.class.getName(), started(centre));
        AppRunner.tap(centre, "消息");
        assertEquals(MsgActivity.class.getName(), started(centre));
    }

    @Test
    public void aSystemNoticeCountsUntilItIsRead() throws Exception {
        StubServer server = AppRunner.serve();
        // The notice is sent before sign-in, so it is already waiting when the chat screen first
        // loads.
        server.sendSystemNotice("13800000002", "系统维护通知：今晚23点升级");
        ChatTest.signIn(server, "13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.showTab(4);
        AppRunner.run(300);
        AppRunner.tap(main, "聊天消息");
        IMActivity im = Robolectric.buildActivity(IMActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        TextView sysCount = im.fragment.sysUnread_tv;
        AppRunner.runUntil("the system notice count", () -> sysCount.isShown(), 10000);
        // The single system notice shows as a count of "1".
        assertEquals("1", sysCount.getText().toString());

        AppRunner.tap(main, "系统通知");
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("the notice", () -> AppRunner.texts(notices.getWindow().getDecorView()).contains("系统维护通知：今晚23点升级"), 10000);
        // Reloads the chat list after the notices screen has shown the notice, which must clear
        // the system count.
        im.fragment.onRefresh(im.fragment.smartRefreshLayout);
        AppRunner.runUntil("the count to clear", () -> !sysCount.isShown(), 10000);
    }
}
