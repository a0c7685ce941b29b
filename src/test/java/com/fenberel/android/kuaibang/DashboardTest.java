/*
 * Covers the dashboard of one published task, opened from a row of the manage screen for the first
 * seed user. workerTakes() prepares a task in progress: it logs the second seed user in over HTTP
 * and fetches the task, so the dashboard shows one worker. The tests then follow the worker list
 * into a chat, copy the PC review address, try to edit a running task, and end the task. Where the
 * effect of a tap is on the server, they check the server's task rows.
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.PublishTaskTest.click;
import static com.fenberel.android.kuaibang.PublishTaskTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.tag.ui.OptionDialog;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.RunningTaskUserListActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 22: the dashboard of one published task, reached from its row in the manage screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /** The second seed user takes the task of that name (and works on it). */
    static void workerTakes(String taskName) throws Exception {
        StubServer server = AppRunner.serve();
        // Finds the seeded task by name, and Optional.get throws if none matches. The id's
        // hashCode serves as the int task id, which for an Integer id equals the number.
        int taskId = server.rows("tasks").stream().filter(t -> taskName.equals(t.get("name"))).findFirst().get().get("id").hashCode();
        // The worker acts with the uuid from this login, not with the app's session.
        String uuid = ReviewTaskTest.call("GET", "user/loginForWeb?account=13800000002&credentials=E1DB6F0379E148A24BE84916D1457BD0&appKey=13569842", null)
                .getAsJsonObject("data").get("uuid").getAsString();
        // Fetching the task makes this worker one of those working on it.
        ReviewTaskTest.call("GET", "task/fetch/" + taskId, uuid);
    }

    static ManagerCenterActivity dashboard(String taskName) throws Exception {
        ManageTaskActivity m = ManageTaskTest.open("13800000001");
        click(ManageTaskTest.row(m, 1, taskName));
        ManagerCenterActivity c = next(m, ManagerCenterActivity.class);
        // The summary is ready when content_layout turns visible.
        AppRunner.runUntil("the task summary", () -> c.content_layout.getVisibility() == View.VISIBLE, 10000);
        return c;
    }

    @Test
    public void theDashboardListsTheWorkersAndOpensAChatWithOne() throws Exception {
        workerTakes("评价任务样例");
        ManagerCenterActivity c = dashboard("评价任务样例");
        assertEquals("评价任务样例", c.task_name.getText().toString());
        // The one worker from workerTakes is counted as doing the task.
        assertEquals("1", c.doing_tv.getText().toString());
        click(c.findViewById(R.id.running_ll));
        RunningTaskUserListActivity users = next(c, RunningTaskUserListActivity.class);
        AppRunner.runUntil("the worker", () -> ManageTaskTest.rowOf(users.getWindow().getDecorView(), "做任务的人") != null, 10000);
        click(ManageTaskTest.rowOf(users.getWindow().getDecorView(), "做任务的人"));
        Intent chat = shadowOf(users).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opened for a worker is keyed by that worker's user id, passed as a ChatInfo
        // under KEY_CHAT.
        assertEquals(String.valueOf(AppRunner.server().user("13800000002").get("id")), ((ChatInfo) chat.getSerializableExtra("KEY_CHAT")).getId());
    }

    /** The PC review panel's dialog copies the address it shows. */
    @Test
    public void thePcPanelDialogCopiesTheAddressItShows() throws Exception {
        ManagerCenterActivity c = dashboard("普通关注样例");
        click(c.findViewById(R.id.pc));
        OptionDialog d = (OptionDialog) ShadowDialog.getLatestDialog();
        String shown = d.messageTv.getText().toString();
        click(d.confirmTv);
        // The clipboard must hold the message from its first "http" to the end. A message without
        // "http" would make substring(-1) throw.
        assertEquals(shown.substring(shown.indexOf("http")), SubmitProofTest.clip());
    }

    /** A running task is not edited: the publisher is told to pause it first. */
    @Test
    public void aRunningTaskMustBePausedBeforeEditing() throws Exception {
        ManagerCenterActivity c = dashboard("普通关注样例");
        click(c.findViewById(R.id.modify_task));
        OptionDialog d = (OptionDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先暂停任务后再进行修改操作！", d.messageTv.getText().toString());
        // No edit screen may be started.
        assertEquals(null, shadowOf(c).getNextStartedActivity());
    }

    /** Ending the task takes it off the shelf on the server (task/down). */
    @Test
    public void endingTheTaskTakesItOffTheShelf() throws Exception {
        ManagerCenterActivity c = dashboard("普通关注样例");
        click(c.findViewById(R.id.off_the_shelf));
        // right_tv is the confirming button of the end-task dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        AppRunner.runUntil("the screen to close", c::isFinishing, 10000);
        Map<String, Object> t = AppRunner.server().rows("tasks").stream().filter(x -> "普通关注样例".equals(x.get("name"))).findFirst().get();
        // The server's row for the task must now hold state 5.
        assertEquals(5, t.get("state"));
    }
}
