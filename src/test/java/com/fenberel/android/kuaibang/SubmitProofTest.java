/*
 * Drives the task details screen through a signed-up worker's steps against a local stub server,
 * then checks what the server stored. Each test serves a fresh server, publishes a task with
 * TaskSignUpTest.publish and logs in. It then either signs up through signUp or reopens a
 * submission made over HTTP. The helpers step, clip and pick find a step view by its type, read
 * the clipboard, and carry a picture through the selector and system picker activities. png and
 * put build QR images and place them on the server, so that a step's content path can be fetched.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.task.step.TaskStepView2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;
import com.zx.core.code.activity.TaskDetailsActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** Job 12: the worker carries out a task's steps (copy, link, QR code, example, text, screenshot) and submits the proof. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitProofTest {
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where the app saves images
    }

    @Test
    public void carryOutStepsAndSubmit() throws Exception {
        StubServer server = AppRunner.serve();
        // System.nanoTime gives every run a new object path, so a later upload never overwrites an
        // earlier image.
        String qr = "oss/test/qr-" + System.nanoTime() + ".png";
        // The QR image must be on the server before publishing, because the step's content is only
        // this path and the app fetches the image from there.
        put(server, qr, png("KB-QR-7788", 200));
        // Steps go in as type, title, content triples, so this task has five steps. The relative
        // paths in the link, QR and example contents are prefixed with the server's host and port
        // on the device, as the link assertion below shows.
        int taskId = TaskSignUpTest.publish(server, "步骤样例", "1", "打开链接", "/oss/seed/guide.html", "5", "复制口令", "KB-5566",
                "2", "扫码关注", "/" + qr, "7", "填写昵称", "昵称", "6", "上传截图", "/oss/seed/example.png");
        // publish signs its call with the publisher's own uuid, so the app's login here does not
        // affect the published task.
        RealNameTest.login(server, null);
        TaskDetailsActivity detail = signUp(taskId);

        // Tapping the copy step's extra text puts its content on the clipboard, which clip reads
        // back.
        step(detail, 5).extraText.performClick();
        assertEquals("KB-5566", clip());
        // The link step copies the absolute URL, not the relative path it was published with.
        step(detail, 1).copyText.performClick();
        assertEquals("http://127.0.0.1:" + server.port() + "/oss/seed/guide.html", clip());
        step(detail, 1).urlText.performClick();
        // Opening the link starts an activity whose data is the same URI, compared by parsing the
        // copied value.
        assertEquals(Uri.parse(clip()), shadowOf(detail).getNextStartedActivity().getData());
        step(detail, 2).saveButton.performClick();
        // The QR text reaches the clipboard only after the image is saved and decoded, so this
        // polls for up to 10 seconds instead of asserting at once.
        AppRunner.runUntil("the QR code read", () -> "KB-QR-7788".equals(clip()), 10000);
        step(detail, 6).imageView.performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        step(detail, 7).inputEdit.setText("小明");
        // The screenshot step's example area opens the selector, and pick answers it with a
        // freshly generated 120-pixel PNG.
        pick(detail, step(detail, 6).exampleLayout, png("screenshot", 120));
        detail.findViewById(R.id.submit_layout).performClick();
        // right_tv on the confirmation dialog sends the submission.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
        AppRunner.runUntil("the submission", () -> AppRunner.lastToast().startsWith("提交成功"), 20000);
        // The order is read back with the worker's session, App.uuid, to see exactly what the
        // server recorded.
        JsonObject order = TaskSignUpTest.call(server, "task/lastSubmitOrder?taskId=" + taskId, App.uuid, null).getAsJsonObject();
        assertEquals(1, order.get("state").getAsInt());
        // The order content is itself a JSON string. Its array holds only the text entry and then
        // the screenshot entry, and the three display steps add nothing.
        JsonArray content = JsonParser.parseString(order.get("content").getAsString()).getAsJsonArray();
        assertEquals("小明", content.get(0).getAsJsonObject().get("content").getAsString());
        String image = content.get(1).getAsJsonObject().get("content").getAsString();
        assertTrue(image, image.matches("http://[^/]+/imgV4/test/taskSubmit/.+\\.png"));
        // The host is stripped from the stored URL and the same path is fetched from the local
        // server. A 200 shows the uploaded file can be retrieved.
        assertEquals(200, ((HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + image.replaceFirst("http://[^/]+", "")).openConnection()).getResponseCode());
    }

    @Test
    public void aMissingScreenshotIsNotSent() throws Exception {
        StubServer server = AppRunner.serve();
        int taskId = TaskSignUpTest.publish(server, "截图样例", "7", "填写昵称", "昵称", "6", "上传截图", "/oss/seed/example.png");
        RealNameTest.login(server, null);
        TaskDetailsActivity detail = signUp(taskId);
        step(detail, 7).inputEdit.setText("小明");
        detail.findViewById(R.id.submit_layout).performClick();
        // This is a fixed 500 ms run rather than a poll, because the check is that no submission
        // happens.
        AppRunner.run(500);
        assertEquals("您有图片信息未上传哦~", AppRunner.lastToast());
        // fetch/check gives the same 0 that signUpAndFollow reads for a sign-up that is still
        // running, so the sign-up was not consumed.
        assertEquals(0, TaskSignUpTest.call(server, "task/fetch/check/" + taskId, App.uuid, null).getAsInt());
    }

    @Test
    public void aResubmissionStartsFromTheLastOne() throws Exception {
        StubServer server = AppRunner.serve();
        int taskId = TaskSignUpTest.publish(server, "重交样例", "7", "填写昵称", "昵称", "6", "上传截图", "/oss/seed/example.png");
        // The server-assigned step ids are read here so the hand-built content can refer to them.
        JsonArray steps = TaskSignUpTest.call(server, "task/detail/" + taskId, null, null).getAsJsonObject().getAsJsonArray("steps");
        RealNameTest.login(server, null);
        String shot = "http://127.0.0.1:" + server.port() + "/oss/seed/example.png";
        // Builds one object per input step with stepId, title, content and isImg, in the same
        // shape the app produced in carryOutStepsAndSubmit.
        String content = "[{\"stepId\":" + steps.get(0).getAsJsonObject().get("id") + ",\"title\":\"填写昵称\",\"content\":\"小明\",\"isImg\":false},"
                + "{\"stepId\":" + steps.get(1).getAsJsonObject().get("id") + ",\"title\":\"上传截图\",\"content\":\"" + shot + "\",\"isImg\":true}]";
        // Signs up and submits directly through the API as the worker, so the app only sees an
        // existing submission.
        TaskSignUpTest.call(server, "task/fetch/" + taskId, App.uuid, null);
        // The content travels in the query string, hence the URL encoding. The "{}" body only
        // makes call send a POST.
        TaskSignUpTest.call(server, "task/submit?taskId=" + taskId + "&content=" + URLEncoder.encode(content, "UTF-8"), App.uuid, "{}");

        TaskDetailsActivity detail = TaskSignUpTest.open(taskId);
        // Checking the child count first keeps step from throwing while the list is still empty.
        // The text field must then be prefilled from the last submission.
        AppRunner.runUntil("the last submission", () -> detail.task_step_view.getChildCount() > 0 && "小明".equals(step(detail, 7).inputEdit.getText().toString()), 10000);
        assertEquals(shot, step(detail, 6).getInputText());
        step(detail, 7).inputEdit.setText("小红");
        // modify_layout, not submit_layout, sends a resubmission.
        detail.modify_layout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
        AppRunner.runUntil("the resubmission", () -> AppRunner.lastToast().startsWith("提交成功"), 10000);
        JsonObject order = TaskSignUpTest.call(server, "task/lastSubmitOrder?taskId=" + taskId, App.uuid, null).getAsJsonObject();
        // A resubmitted order is recorded with state 6, unlike the 1 of a first submission in
        // carryOutStepsAndSubmit.
        assertEquals(6, order.get("state").getAsInt());
        assertTrue(order.get("content").getAsString().contains("小红"));
    }

    /**
     * Opens the details screen, dismisses the tips dialog with button2, waits for the loaded
     * task's sign-up label, then signs up. It returns once the submit area shows, and each wait
     * fails the test when its timeout passes.
     */
    static TaskDetailsActivity signUp(int taskId) throws Exception {
        TaskDetailsActivity detail = TaskSignUpTest.open(taskId);
        AppRunner.runUntil("the tips dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        AppRunner.runUntil("the task and its sign button", () -> detail.task != null && "我要报名".contentEquals(detail.signTv.getText()), 10000);
        detail.findViewById(R.id.sign_layout).performClick();
        AppRunner.runUntil("the sign-up", () -> detail.findViewById(R.id.submit_layout).isShown(), 10000);
        return detail;
    }

    /**
     * Scans task_step_view's children in order and returns the first one whose step has this type.
     * If two steps share a type, the later ones are never found. If no step has the type, it
     * throws AssertionError, so a test fails at the lookup.
     */
    static TaskStepView2 step(TaskDetailsActivity detail, int type) {
        for (int i = 0; i < detail.task_step_view.getChildCount(); i++) {
            // The cast assumes every child of the step container is a TaskStepView2.
            TaskStepView2 v = (TaskStepView2) detail.task_step_view.getChildAt(i);
            if (v.step.getType() == type) return v;
        }
        throw new AssertionError("no step of type " + type);
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item's text of the primary clip, or null when nothing has been copied.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** Picks a picture in the picture selector that tap opens, as a person does in the system picker. */
    static void pick(Activity detail, View button, byte[] picture) throws Exception {
        // The picture goes into a temporary file so that its file URI can serve as the system
        // picker's answer.
        File file = File.createTempFile("picture", ".png");
        java.nio.file.Files.write(file.toPath(), picture);
        // Storage read access is granted before the tap, so the selector starts with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        button.performClick();
        // A short run lets the tap's start of the selector go through before it is read.
        AppRunner.run(300);
        // The selector's intent is kept so its result can be delivered back to detail at the end.
        ShadowActivity.IntentForResult selector = shadowOf(detail).getNextStartedActivityForResult();
        // The selector is built as a real activity from that intent, and it in turn starts the
        // system picker for a result.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, selector.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        // Answers the system picker with RESULT_OK and the file URI, as a person choosing the file
        // would.
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The selector sets its result code and intent only once it has finished handling the
        // picture, so this waits for isFinishing first.
        AppRunner.runUntil("the picked picture", picker::isFinishing, 10000);
        // Relays the selector's result to detail, completing its startActivityForResult.
        shadowOf(detail).receiveResult(selector.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A PNG of a QR code holding text. */
    static byte[] png(String text, int size) throws Exception {
        // size sets both width and height of the matrix, which includes the QR quiet zone.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Puts a file on the server's OSS stand-in, as the publisher's upload did. */
    static void put(StubServer server, String path, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        // The body is written through the output stream. The try block closes it before the
        // response code is read.
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) { out.write(body); }
        // Any status other than 200 fails the test at the upload rather than later at publishing.
        assertEquals(200, c.getResponseCode());
    }
}
