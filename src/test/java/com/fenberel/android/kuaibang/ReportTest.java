/*
 * Takes a worker's submission through a rejection, then files a report against that rejection from
 * the app, all against the stub server. rejectedSubmission drives the backend through the app's
 * TaskApi: it switches sessions with AppRunner.login to take, submit and then have the publisher
 * judge an order. openReport walks the real UI from the hall to the Failed tab of My tasks and
 * opens the report dialog from the first row. One test fills the reason, answers the image picker
 * with a generated PNG, submits, and reads the stored report back from the server. The other
 * submits with no reason and expects nothing stored. AppRunner.serve() must run before either
 * helper, since both talk to the server.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.net.api.TaskApi;
import app.signup.manage.SignUpManagePresenter;
import app.tag.ui.OptionDialog;
import app.task.mytask.FailedTaskFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.dialog.AA_TipOffDialog;
import com.zx.core.code.fragment.AA_HallFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 51: a worker reports the rejection of a submission from My tasks, with a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /** A worker's rejected submission; the worker is logged in again. Returns the order id. */
    static int rejectedSubmission(String worker) throws Exception {
        // A presenter built with a null view is used only for its api field; each call runs under
        // whichever account AppRunner.login set last.
        TaskApi api = (TaskApi) new SignUpManagePresenter(null).api;
        AppRunner.login(worker);
        // Takes the id of the third task (index 2) on the first hall page of up to 25 rows; the
        // hall must list at least three tasks, or get throws.
        Integer taskId = api.listHallTasks(1, null, 25, 1).blockingFirst().getData().get(2).getId();
        // The fetch answer's data is the new order id as a string; the submit and confirm calls
        // below both need it as a number or a string.
        int orderId = Integer.parseInt(api.fetchTask("" + taskId).blockingFirst().getData());
        api.submitTask(orderId, "[]", null).blockingFirst();
        // Switches to the seed publisher, who owns the hall task and gives the verdict on the
        // order together with a reason text.
        AppRunner.login("13800000001");
        api.confirmTask("" + orderId, true, "截图不清楚", null).blockingFirst();
        // Logs the worker back in, so the UI walk in openReport and the report itself run under
        // the worker's session.
        AppRunner.login(worker);
        return orderId;
    }

    /** My tasks from the hall, on the Failed tab; the report dialog opened from the first row. */
    static AA_TipOffDialog openReport(MyTaskActivity[] my) throws Exception {
        // setup() takes MainActivity through create, start and resume, so its tabs and fragments
        // exist before showTab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab(1);
        // Gives the hall tab 300 ms to load before its message view is tapped to start My tasks.
        AppRunner.run(300);
        ((AA_HallFragment) main.fragments[1]).msgView.performClick();
        // The array hands the built MyTaskActivity back to the caller, which needs it to answer
        // the image picker's result; the activity is built from the intent the hall tap started.
        my[0] = Robolectric.buildActivity(MyTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Page 3 of the pager is the Failed tab, and fragments.get(3) is its fragment.
        my[0].viewpager.setCurrentItem(3);
        FailedTaskFragment failed = (FailedTaskFragment) my[0].fragments.get(3);
        // recyclerView stays null until the fragment's view is created, so the condition checks
        // for null before it counts rows; the wait ends after 10 s at the latest.
        AppRunner.runUntil("the failed row", () -> failed.recyclerView != null && failed.recyclerView.getChildCount() > 0, 10000);
        // btn2 on the first failed row opens an OptionDialog; its cancel text, tapped next, opens
        // the report dialog, which then becomes the latest dialog.
        failed.recyclerView.getChildAt(0).findViewById(R.id.btn2).performClick();
        ((OptionDialog) ShadowDialog.getLatestDialog()).cancelTv.performClick();
        return (AA_TipOffDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the whole report path and checks the stored report field by field.
     */
    @Test
    public void reportARejectionWithAScreenshot() throws Exception {
        StubServer server = AppRunner.serve();
        // Each test uses its own worker number, so its order and report stay apart from the other
        // test's.
        int orderId = rejectedSubmission("13900000511");
        MyTaskActivity[] my = new MyTaskActivity[1];
        AA_TipOffDialog dialog = openReport(my);
        assertEquals("举报", dialog.titleTv.getText().toString());
        dialog.inputEt.setText("已按要求完成，却被驳回");
        // The add-image tap starts the picker for a result; the request captured on the next line
        // lets receiveResult answer that same request.
        dialog.findViewById(R.id.add_image_iv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(my[0]).getNextStartedActivityForResult();
        // Writes a real 8×8 PNG into the cache directory, so the dialog has an actual file to
        // upload.
        File png = new File(my[0].getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns the one-item media list under the extra_result_media key, shaped like the picker
        // library's own result.
        shadowOf(my[0]).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // Lets the dialog take in the picked image before submit is tapped.
        AppRunner.run(300);
        dialog.findViewById(R.id.submit_tv).performClick();
        // The dialog closes once the report is accepted, so waiting for it to close means waiting
        // for the server's answer.
        AppRunner.runUntil("the report to be filed", () -> !dialog.isShowing(), 10000);

        List<Map<String, Object>> reports = server.rows("reports");
        assertEquals(1, reports.size());
        Map<String, Object> report = reports.get(0);
        // bizId is stored as a string, so the int order id is turned into a string before the
        // comparison.
        assertEquals("" + orderId, report.get("bizId"));
        // The defendant is the id of the publisher account that judged the order in
        // rejectedSubmission.
        assertEquals(server.user("13800000001").get("id"), report.get("defendant"));
        // plaintiffContent holds a JSON string with the reason under content and the uploaded
        // image URLs under urls.
        JsonObject content = JsonParser.parseString((String) report.get("plaintiffContent")).getAsJsonObject();
        assertEquals("已按要求完成，却被驳回", content.get("content").getAsString());
        String image = content.getAsJsonArray("urls").get(0).getAsString();
        // Only the path part of the returned URL is looked up among the server's stored files; the
        // URL is also the failure message.
        assertNotNull(image, server.file(java.net.URI.create(image).getPath()));
        FailedTaskFragment failed = (FailedTaskFragment) my[0].fragments.get(3);
        // After the report, the first failed row rebinds with a btn1 text saying the task was
        // reported and can no longer be acted on.
        AppRunner.runUntil("the reported row", () -> failed.recyclerView.getChildCount() > 0
                && "已举报，该任务不可操作".contentEquals(((TextView) failed.recyclerView.getChildAt(0).findViewById(R.id.btn1)).getText()), 10000);
    }

    /**
     * Submitting with an empty reason must neither close the dialog nor reach the server.
     */
    @Test
    public void aReportNeedsAReason() throws Exception {
        StubServer server = AppRunner.serve();
        // The order id is not needed here; a separate worker number keeps this test's data apart.
        rejectedSubmission("13900000512");
        AA_TipOffDialog dialog = openReport(new MyTaskActivity[1]);
        // A 100 ms pause lets the dialog settle before submit is tapped.
        AppRunner.run(100);
        dialog.findViewById(R.id.submit_tv).performClick();
        // After 500 ms any request the tap had sent would have been answered, so an open dialog
        // and an empty reports table show that nothing was sent.
        AppRunner.run(500);
        assertTrue(dialog.isShowing());
        assertTrue(server.rows("reports").isEmpty());
    }
}
