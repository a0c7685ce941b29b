/*
 * Drives a publisher's review of a worker's submission. call makes raw HTTP requests to the stub
 * server and asserts code 200. workerSubmits looks up the named task's id in the server's
 * in-memory db, then logs in as the second seed user over HTTP, takes the task and submits it.
 * checkList then opens task management as the seed publisher and follows the task's pending count
 * to the check list, so each test starts from one pending submission. Each test uses its own seed
 * task, so submissions from one test do not show up in another's lists.
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.PublishTaskTest.click;
import static com.fenberel.android.kuaibang.PublishTaskTest.next;
import static com.fenberel.android.kuaibang.PublishTaskTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.tag.ui.OptionDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.NoPassDetailActivity;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.activity.TaskCheckListActivity;
import com.zx.core.code.dialog.AA_ImageTextDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 23: review the submissions of a published task. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTaskTest {
    /** One backend call as the worker's app makes it; returns the answer's data. */
    static JsonObject call(String method, String path, String uuid) throws Exception {
        // The URL is built from the running stub server's port, and path may carry its own query
        // string.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRunner.server().port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // The session travels in the uuid header; login passes null because it has no session yet.
        if (uuid != null) c.setRequestProperty("uuid", uuid);
        // getInputStream throws on an HTTP error status, which fails the test before any parsing.
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The whole answer is the failure message, so a non-200 code shows what the server
            // said; the whole object is returned and callers read data from it.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o;
        }
    }

    /** The second seed user takes the task of that name and submits proof. */
    static void workerSubmits(String taskName) throws Exception {
        StubServer server = AppRunner.serve();
        int taskId;
        // Reads the tasks map while holding server.db's lock, which the server's own objects also
        // use.
        synchronized (server.db) {
            @SuppressWarnings("unchecked")
            Map<Integer, Map<String, Object>> tasks = (Map<Integer, Map<String, Object>>) PublishTaskTest.field(server.db, "tasks");
            // Takes the first task whose name matches exactly; get() throws if none matches, and
            // hashCode of the Integer id equals its value.
            taskId = tasks.values().stream().filter(t -> taskName.equals(t.get("name"))).findFirst().get().get("id").hashCode();
        }
        // Logs in as the second seed user and keeps the session uuid from the answer's data.
        String uuid = call("GET", "user/loginForWeb?account=13800000002&credentials=E1DB6F0379E148A24BE84916D1457BD0&appKey=13569842", null)
                .getAsJsonObject("data").get("uuid").getAsString();
        // The fetch answer's data is the order id, which submit takes as its taskId parameter.
        String order = call("GET", "task/fetch/" + taskId, uuid).get("data").getAsString();
        // The worker's phone number is sent as the proof content.
        call("POST", "task/submit?taskId=" + order + "&content=13800000002", uuid);
    }

    static TaskCheckListActivity checkList(String taskName) throws Exception {
        workerSubmits(taskName);
        ManageTaskActivity m = ManageTaskTest.open("13800000001");
        // Row lookup on page 1 of task management, then a press on the pending-count label, which
        // shows one submission waiting.
        press(ManageTaskTest.row(m, 1, taskName), "待审核(1)");
        // next returns the activity of the given type that the last action started.
        return next(m, TaskCheckListActivity.class);
    }

    @Test
    public void aSubmissionIsPassed() throws Exception {
        TaskCheckListActivity list = checkList("评价任务样例");
        View row = ManageTaskTest.rowIn(list.pendingFragment, "做任务的人");
        click(row);
        TaskCheckActivity check = next(list, TaskCheckActivity.class);
        click(check.passBtn);
        // Passing asks for confirmation first; the wait ends once an OptionDialog is showing, and
        // its right_tv confirms.
        AppRunner.runUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof OptionDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        // The verdict shows up as a visible tips button with the passed text.
        AppRunner.runUntil("the verdict", () -> check.tipsBtn.getVisibility() == View.VISIBLE && "已通过".contentEquals(check.tipsBtn.getText()), 10000);
    }

    /** A rejection needs a reason; the rejected row then shows it on NoPassDetailActivity. */
    @Test
    public void aSubmissionIsRejectedWithAReason() throws Exception {
        TaskCheckListActivity list = checkList("发布作品样例");
        click(ManageTaskTest.rowIn(list.pendingFragment, "做任务的人"));
        TaskCheckActivity check = next(list, TaskCheckActivity.class);
        // The reject button opens a dialog for the reason, which must be filled before submit.
        click(check.noBtn);
        AA_ImageTextDialog reason = (AA_ImageTextDialog) ShadowDialog.getLatestDialog();
        reason.inputEt.setText("截图不是本人账号");
        click(reason.findViewById(R.id.submit_tv));
        AppRunner.runUntil("the verdict", () -> "未通过".contentEquals(check.tipsBtn.getText()), 10000);
        // The check screen is closed before the list moves to page 2, the rejected page, where the
        // row offers to show the reason.
        check.finish();
        list.viewpager.setCurrentItem(2);
        press(ManageTaskTest.rowIn(list.rejectedFragment, "做任务的人"), "查看原因");
        NoPassDetailActivity detail = next(list, NoPassDetailActivity.class);
        // The detail screen must show the reason typed above somewhere in its window.
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("截图不是本人账号"));
    }

    /** Batch mode passes the ticked submissions in one call (task/batchConfirm). */
    @Test
    public void tickedSubmissionsArePassedTogether() throws Exception {
        TaskCheckListActivity list = checkList("普通优化样例");
        View row = ManageTaskTest.rowIn(list.pendingFragment, "做任务的人");
        // Pressing the batch text switches the list to batch mode, so the row click that follows
        // ticks the row instead of opening it.
        press(list, "批量处理");
        click(row);
        // The pass button's label counts ticked rows, here one.
        AppRunner.runUntil("the tick count", () -> "通过选中项（1）".contentEquals(list.oneClickPass_tv.getText()), 5000);
        click(list.oneClickPass_tv);
        AppRunner.run(300); // the batch is answered before the passed tab loads
        list.viewpager.setCurrentItem(1);
        // Finding the worker's row on the passed page (pager page 1) is the check.
        ManageTaskTest.rowIn(list.passedFragment, "做任务的人");
    }
}
