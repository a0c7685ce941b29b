/*
 * Tests and shared helpers for a worker's path from the task hall to a signed-up task, run against
 * the stub server. The helpers talk to the server over HTTP directly: call unwraps the code and
 * data envelope, and publisher logs in the seed publisher. publish posts a task with steps and
 * passes its review, while hallTask and stock read the hall list and a task's stock. open starts
 * TaskDetailsActivity in mode 1, and the tests drive it by tapping views and polling with
 * AppRunner.runUntil. SubmitProofTest reuses publish, call and open.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.VerificationCodeActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 11: a worker opens a task from the hall, reads its details, signs up and follows the publisher. */
@RunWith(RobolectricTestRunner.class)
public class TaskSignUpTest {
    @Test
    public void signUpAndFollow() throws Exception {
        StubServer server = AppRunner.serve();
        RealNameTest.login(server, null);
        // Logs in first, then finds the seeded task by name the way the hall lists it.
        int taskId = hallTask(server, "普通优化样例");
        // Stock is read before signing up, so the drop of exactly one can be checked afterwards.
        int stock = stock(server, taskId);
        TaskDetailsActivity detail = open(taskId);
        AppRunner.runUntil("the tips dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        // button2 dismisses the tips dialog that appears when the screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // Waits until the task has loaded and the button shows the sign-up label. Before that,
        // signTv may show another label.
        AppRunner.runUntil("the task and its sign button", () -> detail.task != null && "我要报名".contentEquals(detail.signTv.getText()), 10000);
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("普通优化：按步骤完成并截图"));

        detail.findViewById(R.id.sign_layout).performClick();
        AppRunner.runUntil("the sign-up", () -> detail.findViewById(R.id.submit_layout).isShown(), 10000);
        assertEquals("报名成功啦~ 开始做任务吧！", AppRunner.lastToast());
        // A successful sign-up hides the sign button and shows the submit area instead.
        assertEquals(View.GONE, detail.findViewById(R.id.sign_layout).getVisibility());
        assertEquals(stock - 1, stock(server, taskId));
        // the time left counts down from the task's limit, in hours (the seed's 1 hour); two minutes on, the sign-up still runs
        AppRunner.runUntil("the countdown", () -> detail.countdown_time_tv.getText().toString().startsWith("(倒计时:0时59分"), 10000);
        // Every order's fetchDateTime is moved back 120000 ms, two minutes, while holding the db
        // lock, so the map does not change while the server handles a request. orders is reached
        // by reflection through PublishTaskTest.field.
        synchronized (server.db) {
            for (Object o : ((java.util.Map<?, ?>) PublishTaskTest.field(server.db, "orders")).values())
                ((java.util.Map<String, Object>) o).put("fetchDateTime", new java.util.Date(System.currentTimeMillis() - 120000));
        }
        assertEquals(0, call(server, "task/fetch/check/" + taskId, App.uuid, null).getAsInt());

        // Taps the view showing the follow label, then waits for follow_tv to switch to the
        // followed label.
        AppRunner.tap(detail, "+关注TA");
        AppRunner.runUntil("the follow", () -> "已关注".contentEquals(detail.follow_tv.getText()), 10000);
    }

    @Test
    public void ownTaskIsRefused() throws Exception {
        StubServer server = AppRunner.serve();
        // Logs in as the seed publisher, so the hall task belongs to this user.
        AppRunner.accountLogin("13800000001");
        int taskId = hallTask(server, "一口价样例");
        int stock = stock(server, taskId);
        TaskDetailsActivity detail = open(taskId);
        AppRunner.runUntil("the task and its sign button", () -> detail.task != null && "我要报名".contentEquals(detail.signTv.getText()), 10000);
        detail.findViewById(R.id.sign_layout).performClick();
        // A fixed run rather than a poll: the refusal shows only as a toast, and the stock must
        // stay unchanged.
        AppRunner.run(1000);
        assertEquals("您不能接取自己发布的任务哦~~", AppRunner.lastToast());
        assertEquals(stock, stock(server, taskId));
    }

    @Test
    public void signingUpAsksAGuestToLogIn() throws Exception {
        StubServer server = AppRunner.serve();
        // No login here, so the sign button shows the guest label and tapping it starts
        // PhoneLoginActivity.
        TaskDetailsActivity detail = open(hallTask(server, "一口价样例"));
        AppRunner.runUntil("the sign button", () -> "还没登录，先登录".contentEquals(detail.signTv.getText()), 10000);
        detail.findViewById(R.id.sign_layout).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The id of the task with this name in the hall, read from the server as the hall does. */
    static int hallTask(StubServer server, String name) throws Exception {
        // Reads only the first page of 50 tasks. A task beyond it is reported as missing.
        for (JsonElement e : call(server, "task/v2/homeList?current=1&size=50", null, null).getAsJsonArray())
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject().get("id").getAsInt();
        throw new AssertionError("no task " + name);
    }

    static int stock(StubServer server, int taskId) throws Exception {
        // No uuid is sent, so the detail is read without a session.
        return call(server, "task/detail/" + taskId, null, null).getAsJsonObject().getAsJsonObject("task").get("currentStock").getAsInt();
    }

    /** A call to the server as another user's app makes it (GET, or POST with a JSON body); returns "data". */
    static JsonElement call(StubServer server, String path, String uuid, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        // The uuid header carries the session. It is left out for anonymous calls.
        if (uuid != null) c.setRequestProperty("uuid", uuid);
        // A non-null body makes the request a POST, because HttpURLConnection turns a GET into a
        // POST once setDoOutput is set and output is written.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // The \A delimiter makes Scanner return the whole body as a single token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject r = JsonParser.parseString(s.next()).getAsJsonObject();
            // A code other than 200 in the envelope fails with the path and the full response. An
            // HTTP error status instead throws from getInputStream.
            if (r.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + r);
            return r.get("data");
        }
    }

    /** The publisher's session (seed user 13800000001). */
    static String publisher(StubServer server) throws Exception {
        // Returns only the uuid field of the login data, ready to pass to call.
        return call(server, "user/loginForWeb?account=13800000001&credentials=e14fcd72fc01736928c70c08a0328de5", null, null).getAsJsonObject().get("uuid").getAsString();
    }

    /** A task the publisher posts and the platform passes; steps are type,title,content triples. */
    static int publish(StubServer server, String name, String... steps) throws Exception {
        // Every published task gets the same category, a price of 1.00 and a maxStock of 5. Only
        // the name and the title built from it vary.
        JsonObject task = new JsonObject(), body = new JsonObject();
        task.addProperty("name", name);
        task.addProperty("title", name + "：按步骤完成");
        task.addProperty("categoryId", 1000);
        task.addProperty("money", "1.00");
        task.addProperty("maxStock", 5);
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        // Takes the steps three at a time. For ("7", title, content), i is 0 and one step is
        // built. A count that is not a multiple of three throws ArrayIndexOutOfBoundsException on
        // the missing title or content.
        for (int i = 0; i < steps.length; i += 3) {
            JsonObject s = new JsonObject();
            s.addProperty("type", Integer.parseInt(steps[i]));
            s.addProperty("title", steps[i + 1]);
            s.addProperty("content", steps[i + 2]);
            a.add(s);
        }
        body.add("task", task);
        body.add("steps", a);
        // task/add is signed with the publisher's uuid and returns the new task id as its data.
        int id = call(server, "task/add", publisher(server), body.toString()).getAsInt();
        // reviewTask passes the task on the server. The assert fails the test if the server
        // refuses the review.
        assertTrue(server.reviewTask(id, true, null));
        return id;
    }

    /** The details screen as the hall opens it (AppHelper.openTaskDetailsForEdit). */
    static TaskDetailsActivity open(int taskId) {
        // taskId is sent as a String extra and mode as 1. setup and visible attach the window, so
        // views report isShown correctly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("mode", 1).putExtra("taskId", "" + taskId);
        return Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().visible().get();
    }
}
