/*
 * Tests daily red packets by setting up tasks over plain HTTP and then checking what a tap on a
 * red packet row does in the app. call() is the shared client to the local stub server.
 * taskWithRedPacket() uses it to log the publisher in, add and approve a task, attach a red packet
 * of three at 0.50, and, if asked, have the logged-in worker fetch and submit the order for the
 * publisher to confirm. tapRedPacketOf() opens the list and taps that task's row, and next() waits
 * for the screen it starts. Depending on whether the worker was passed, already pulled, or is the
 * publisher, the tap opens a pull dialog, a detail screen or the task editor.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.core.code.activity.EverydayMoneyActivity;
import com.zx.core.code.activity.RedPackDetailActivity;
import com.zx.core.code.activity.TaskDetailsActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 17: daily red packets: a worker whose order on the task passed pulls its red packet. */
@RunWith(RobolectricTestRunner.class)
public class EverydayMoneyTest {
    /** One call to the stub server as the session uuid; returns the answer's data. */
    static String call(String uuid, String method, String path, String json) throws Exception {
        // Calls the stub server on loopback at the port it reports. The path is appended as given,
        // so query values must already be encoded.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRunner.serve().port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // The session goes in a uuid header, and null makes a call without one, as the login does.
        if (uuid != null) c.setRequestProperty("uuid", uuid);
        // A body is written only for JSON; POSTs with null json carry their arguments in the query
        // string.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // getInputStream throws for HTTP error statuses, so only a successful response reaches the
        // parse, and its body must be a JSON object.
        JsonObject body = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // A code other than 200 fails the test, with the whole body as the message.
        assertEquals(body.toString(), 200, body.get("code").getAsInt());
        // Primitives come back unquoted, so a numeric id reads as its digits. Anything else comes
        // back as JSON text: an empty list as "[]" and a JSON null as "null".
        return body.get("data").isJsonPrimitive() ? body.get("data").getAsString() : body.get("data").toString();
    }

    /** The publisher posts a task with a red packet; if asked, the logged-in worker does it and the publisher passes it. */
    static String taskWithRedPacket(String name, boolean donePassed) throws Exception {
        String pub = JsonParser.parseString(call(null, "GET", "user/loginForWeb?account=13800000001&credentials=E1DB6F0379E148A24BE84916D1457BD0&appKey=13569842", null))
                .getAsJsonObject().get("uuid").getAsString();
        // The answer's data is the new task's id, parsed as an int below.
        String task = call(pub, "POST", "task/add", "{\"name\":\"" + name + "\",\"title\":\"" + name + "\",\"categoryId\":1000,\"money\":\"1.00\",\"maxStock\":5,"
                + "\"steps\":[{\"type\":1,\"title\":\"说明\",\"content\":\"按说明完成\"}]}");
        // Approves the new task on the stub server directly before the red packet is attached.
        AppRunner.serve().reviewTask(Integer.parseInt(task), true, null);
        // The title is URL-encoded because the name holds Chinese characters. Stock 3 is the total
        // later shown as "/3" on the detail screen.
        call(pub, "POST", "task/redPacket?title=" + java.net.URLEncoder.encode(name, "UTF-8") + "&taskId=" + task + "&price=0.50&stock=3", null);
        if (!donePassed) return task;
        // Runs as the worker whose session App.uuid holds, so a login must come first. Fetch,
        // submit and confirm go in this order, since the later two need the order id that fetch
        // returns.
        String order = call(App.uuid, "GET", "task/fetch/" + task, null);
        call(App.uuid, "POST", "task/submit?orderId=" + order + "&content=done", null);
        call(pub, "POST", "task/confirm/" + order + "?reject=false", null);
        return task;
    }

    /** Opens the daily red packets and taps the row of the task's red packet. */
    static EverydayMoneyActivity tapRedPacketOf(String taskId) throws Exception {
        int task = Integer.parseInt(taskId);
        EverydayMoneyActivity m = Robolectric.buildActivity(EverydayMoneyActivity.class).setup().visible().get();
        // Waits until the list includes the task, which also ensures the search below ends.
        AppRunner.runUntil("the red packets", () -> m.taskList.stream().anyMatch(p -> p.getTaskId() == task), 10000);
        int pos = 0;
        while (m.taskList.get(pos).getTaskId() != task) pos++;
        // Scrolling brings the row into view so that a view holder is bound. The 200 ms run lets
        // the layout happen, since findViewHolderForAdapterPosition returns null for an unbound
        // row.
        m.emptyRecyclerView.scrollToPosition(pos);
        AppRunner.run(200);
        m.emptyRecyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return m;
    }

    static Intent next(EverydayMoneyActivity m) throws Exception {
        // The array keeps the intent the lambda polls. Each getNextStartedActivity call takes one
        // recorded intent off the queue.
        Intent[] next = new Intent[1];
        AppRunner.runUntil("the next screen", () -> (next[0] = shadowOf(m).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    @Test
    public void aPassedWorkerPullsTheRedPacket() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000171");
        EverydayMoneyActivity m = tapRedPacketOf(taskWithRedPacket("红包任务171", true));
        // The pull dialog is recognised by its action_view.
        AppRunner.runUntil("the pull dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.action_view) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_view).performClick();
        RedPackDetailActivity detail = Robolectric.buildActivity(RedPackDetailActivity.class, next(m)).setup().visible().get();
        AppRunner.runUntil("the receivers", () -> detail.receivers != null, 10000);
        AppRunner.run(200);
        // One of the three packets has been taken, by this worker.
        assertEquals("已领取1/3个", detail.received_tv.getText().toString());
        assertTrue(AppRunner.texts(detail.emptyRecyclerView).contains("用户0171"));
    }

    @Test
    public void withoutAPassedOrderThePullIsRefused() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000172");
        String task = taskWithRedPacket("红包任务172", false);
        EverydayMoneyActivity m = tapRedPacketOf(task);
        AppRunner.runUntil("the pull dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.action_view) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_view).performClick();
        // Waits long enough for the refused request to come back before checking that no screen
        // started.
        AppRunner.run(1500);
        assertNull(shadowOf(m).getNextStartedActivity());
        // The server recorded no pull for this task.
        assertEquals("[]", call(App.uuid, "GET", "task/listPullHistory?taskId=" + task, null));
    }

    @Test
    public void anAlreadyPulledPacketOpensItsDetailAtOnce() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000173");
        String task = taskWithRedPacket("红包任务173", true);
        // Pulling over HTTP first means the tap skips the dialog and opens the detail at once.
        call(App.uuid, "GET", "task/pullRedPacket?taskId=" + task, null);
        EverydayMoneyActivity m = tapRedPacketOf(task);
        assertEquals(RedPackDetailActivity.class.getName(), next(m).getComponent().getClassName());
    }

    @Test
    public void thePublisherOpensTheirOwnTaskForEditing() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13800000001");
        EverydayMoneyActivity m = tapRedPacketOf(taskWithRedPacket("红包任务174", false));
        Intent edit = next(m);
        assertEquals(TaskDetailsActivity.class.getName(), edit.getComponent().getClassName());
        // getIntExtra falls back to 0, so 1 shows the editor was asked for mode 1 explicitly.
        assertEquals(1, edit.getIntExtra("mode", 0));
    }
}
