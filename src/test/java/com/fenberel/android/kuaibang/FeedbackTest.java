/*
 * Sends feedback from the screen that opens off the main screen's profile tab. The first test
 * writes an 8x8 PNG into the cache directory and returns it as the image picker's result. It then
 * submits, waits for the screen to finish, and checks the stored title and that the image URL's
 * path resolves to a file on the stub server. The second test submits without an image and expects
 * nothing stored and the screen still open.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;
import com.zx.core.code.activity.FeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 53: feedback with a screenshot, uploaded to the server's image store, then sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackWithAScreenshotReachesTheServer() throws Exception {
        StubServer server = AppRunner.serve();
        AppRunner.login("13800000001");
        com.zx.core.code.activity.MainActivity main = Robolectric.buildActivity(com.zx.core.code.activity.MainActivity.class).setup().visible().get();
        AppRunner.tap(main, "我的");
        AppRunner.run(300);
        main.findViewById(R.id.my_feedback).performClick();
        // Building from the intent that the main screen started carries over any extras it set.
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        fb.etTitle.setText("闪退");
        fb.etContent.setText("提交截图时闪退");
        fb.findViewById(R.id.uploadIv).performClick();
        // The upload tap starts a picker for a result. Its intent is kept so the result is
        // delivered against the same request.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(fb).getNextStartedActivityForResult();
        File png = new File(fb.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked list goes under the extra key from which the screen reads its chosen media.
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        AppRunner.run(300);
        fb.findViewById(R.id.tv_submit).performClick();
        // Finishing is taken as the sign that the upload and the submit both succeeded.
        AppRunner.runUntil("the feedback to be sent", () -> fb.isFinishing(), 10000);
        List<Map<String, Object>> rows = server.rows("feedback");
        assertEquals("闪退", rows.get(0).get("title"));
        String image = String.valueOf(((List<?>) rows.get(0).get("filePath")).get(0));
        // filePath holds full URLs. Only the path part is looked up in the server's file store,
        // which makes the check independent of host and port.
        assertNotNull(image, server.file(java.net.URI.create(image).getPath()));
    }

    @Test
    public void feedbackWithoutAScreenshotIsNotSent() throws Exception {
        StubServer server = AppRunner.serve();
        AppRunner.login("13800000001");
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        fb.etTitle.setText("建议");
        fb.etContent.setText("希望增加夜间模式");
        fb.findViewById(R.id.tv_submit).performClick();
        // A fixed half-second run is used, since there is no event to wait for when nothing is
        // supposed to happen.
        AppRunner.run(500);
        assertTrue(server.rows("feedback").isEmpty());
        assertTrue(!fb.isFinishing());
    }
}
