/*
 * Drives the daily-task screen under Robolectric against the stub server from AppRunner. A test
 * first logs in, and may then register a friend through raw HTTP calls that name the logged-in
 * user as parent. It then opens the screen with open(), which waits until the adapter holds three
 * tasks. button() scrolls a row into view before reading its holder. One test checks the hand-off
 * to phone login when there is no session, and another listens on the default EventBus for the tab
 * switch that an unfinished task's button posts.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zx.core.code.activity.EverydayWelfareActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.adapter.EverydayWelfareAdapter;

import app.share.KeyValue;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 16: today's daily tasks; a finished one pays its reward once. */
@RunWith(RobolectricTestRunner.class)
public class EverydayWelfareTest {
    /** A friend signs up today on another phone with the logged-in user as inviter. */
    static void friendSignsUp(String phone) throws Exception {
        StubServer server = AppRunner.serve();
        // The code request must come first, because checkMsg is sent the code that the server
        // recorded for this phone, read back through lastSmsCode.
        post(server, "user/msgLogin?tel=" + phone);
        // parentId links the new account to whoever is logged in now, so App.userInfo must already
        // be set before this call.
        post(server, "user/checkMsg?tel=" + phone + "&code=" + server.lastSmsCode(phone) + "&parentId=" + App.userInfo.getId());
    }

    static void post(StubServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        // Any status other than 200 fails the calling test at once. The body is closed unread,
        // since only the server-side effect matters.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    static EverydayWelfareActivity open() throws Exception {
        // setup() runs create, start and resume, and visible() attaches the window so the
        // RecyclerView can lay out its rows.
        EverydayWelfareActivity w = Robolectric.buildActivity(EverydayWelfareActivity.class).setup().visible().get();
        // The wait lasts up to 10 seconds for the three tasks to arrive from the server. The extra
        // 200 ms afterwards lets the rows bind before any holder is looked up.
        AppRunner.runUntil("today's tasks", () -> w.adapter.getItemCount() == 3, 10000);
        AppRunner.run(200);
        return w;
    }

    static TextView button(EverydayWelfareActivity w, int pos) throws Exception {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // scroll and a short looper run come first.
        w.recyclerView.scrollToPosition(pos);
        AppRunner.run(200);
        return ((EverydayWelfareAdapter.Holder) w.recyclerView.findViewHolderForAdapterPosition(pos)).buttonTv;
    }

    @Test
    public void anInvitedFriendTodayPaysTheInviteTask() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000161");
        friendSignsUp("13900000162");
        EverydayWelfareActivity w = open();
        // Row 0 still shows its to-do label. Row 2 is claimable because a friend signed up today
        // with this user as inviter.
        assertEquals("去完成", button(w, 0).getText().toString());
        assertEquals("领取", button(w, 2).getText().toString());
        button(w, 2).performClick();
        // isOver becomes 2 once the server has paid the claim. The button is fetched again
        // afterwards because the row may have been rebound.
        AppRunner.runUntil("the reward", () -> w.taskList.get(2).getIsOver() == 2, 10000);
        assertEquals("已领取", button(w, 2).getText().toString());
    }

    @Test
    public void withoutASessionTheLoginScreenOpensInstead() throws Exception {
        AppRunner.serve();
        // No visible() call here: without a session the screen finishes during setup and starts
        // the login screen instead.
        EverydayWelfareActivity w = Robolectric.buildActivity(EverydayWelfareActivity.class).setup().get();
        assertTrue(w.isFinishing());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hears the tab switch the main screen would make. */
    public static class TabProbe {
        /**
         * Value of the last tab-switch event seen; stays null if none was posted.
         */
        Object tab;

        @Subscribe
        public void on(KeyValue kv) {
            // Every other KeyValue event on the bus is ignored.
            if ("REQUEST_MAIN_SWITCH_FRAGMENT".equals(kv.key)) tab = kv.value;
        }
    }

    @Test
    public void anUnfinishedSubmitTaskLeadsToTheHallTab() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000163");
        EverydayWelfareActivity w = open();
        TabProbe probe = new TabProbe();
        // Registration spans only the click, so only events posted by that tap reach the probe.
        EventBus.getDefault().register(probe);
        button(w, 0).performClick();
        EventBus.getDefault().unregister(probe);
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Tab 1 is the hall; HallTest opens the hall the same way, with MainActivity.showTab(1)
        // and fragments[1].
        assertEquals(1, probe.tab);
    }
}
