package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.TaskDetailsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TaskSignUpTest {
    @Before
    public void mainThreadName() {
        Thread.currentThread().setName("main"); // as on a device; the app's toasts check it
    }

    @Test
    public void signUpAndFollow() throws Exception {
        StubServer server = AppRunner.serve();
        login("13800000002");
        int taskId = hallTask(server, "一口价样例");
        TaskDetailsActivity detail = open(taskId);
        AppRunner.runUntil("the tips dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        AppRunner.run(2000);
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("一口价：按步骤完成并截图"));

        detail.findViewById(R.id.sign_layout).performClick();
        AppRunner.runUntil("the sign-up", () -> detail.findViewById(R.id.submit_layout).isShown(), 10000);
        assertEquals("报名成功啦~ 开始做任务吧！", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.sign_layout).getVisibility());
        assertEquals(19, hallRow(server, taskId).get("currentStock").getAsInt());

        AppRunner.tap(detail, "+关注TA");
        AppRunner.runUntil("the follow", () -> "已关注".contentEquals(detail.follow_tv.getText()), 10000);
    }

    static void login(String phone) throws Exception {
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        login.etAccount.setText(phone);
        login.etPassword.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        AppRunner.runUntil("the login", () -> shadowOf(login).getNextStartedActivity() != null, 10000);
    }

    /** The id of the task with this name in the hall's first page, read from the server as the hall does. */
    static int hallTask(StubServer server, String name) throws Exception {
        for (JsonElement e : get(server, "task/v2/homeList?current=1&size=50").getAsJsonArray())
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject().get("id").getAsInt();
        throw new AssertionError("no task " + name);
    }

    static JsonObject hallRow(StubServer server, int taskId) throws Exception {
        return get(server, "task/detail/" + taskId).getAsJsonObject().getAsJsonObject("task");
    }

    /** The text of the last toast (the app's toasts carry their own views). */
    static String toast() {
        return AppRunner.texts(ShadowToast.getLatestToast().getView()).replace(" |", "");
    }

    static JsonElement get(StubServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().get("data");
        }
    }

    /** The details screen as the hall opens it (AppHelper.openTaskDetailsForEdit). */
    static TaskDetailsActivity open(int taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("mode", 1).putExtra("taskId", "" + taskId);
        return Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().visible().get();
    }
}
