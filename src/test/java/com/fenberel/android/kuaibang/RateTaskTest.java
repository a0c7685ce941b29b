/*
 * Sets up a passed submission through direct stub-server calls, then checks the worker's rating
 * dialog in My Tasks. A star rating plus a tag is stored as a comment on the task and shows up in
 * the task's details and in its full comment list. Submitting without a tag is refused and stores
 * nothing. passedTask must run before openReview, since it logs in the worker whose My Tasks the
 * dialog comes from.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zx.core.code.activity.MoreCommentListActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.TaskDetailsActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 14: after the publisher passes a submission, the worker rates the task from the passed tab of My Tasks. */
@RunWith(RobolectricTestRunner.class)
public class RateTaskTest {
    @Test
    public void rateAPassedTask() throws Exception {
        StubServer server = AppRunner.serve();
        int taskId = passedTask(server);
        Dialog review = openReview();
        ((SimpleRatingBar) review.findViewById(R.id.simpleRatingBar)).setRating(4);
        ((View) find(review.getWindow().getDecorView(), "审核快").getParent()).performClick();
        review.findViewById(R.id.submit_tv).performClick();
        // The dialog closing marks the rating as sent.
        AppRunner.runUntil("the rating", () -> !review.isShowing(), 10000);
        assertEquals("评价成功！", AppRunner.lastToast());
        // Reads the task's first comment straight from the server's comment list (page 1, size 5)
        // to check what was stored.
        JsonObject comment = TaskSignUpTest.call(server, "task/comment/list/" + taskId + "?size=5&current=1", null, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("审核快", comment.get("content").getAsString());
        assertEquals(4, comment.get("star").getAsInt());

        TaskDetailsActivity detail = TaskSignUpTest.open(taskId);
        AppRunner.runUntil("the comment on the task", () -> AppRunner.texts(detail.comment_emptyRecyclerView).contains("审核快"), 10000);
        AppRunner.tap(detail, "查看更多");
        // Builds the full comment list from the intent that 查看更多 started.
        MoreCommentListActivity more = Robolectric.buildActivity(MoreCommentListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("all comments", () -> AppRunner.texts(more.getWindow().getDecorView()).contains("审核快"), 10000);
    }

    @Test
    public void aRatingNeedsATag() throws Exception {
        StubServer server = AppRunner.serve();
        int taskId = passedTask(server);
        Dialog review = openReview();
        review.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择评价哦~", AppRunner.lastToast());
        assertTrue(review.isShowing());
        // The refused rating left the server's comment list for the task empty.
        assertEquals(0, TaskSignUpTest.call(server, "task/comment/list/" + taskId + "?size=5&current=1", null, null).getAsJsonArray().size());
    }

    /** A new worker's submission to a new task, passed by the publisher. */
    static int passedTask(StubServer server) throws Exception {
        // TaskSignUpTest.publish creates the task on the server. Its step ids are read back from
        // task/detail because the submission must name them.
        int taskId = TaskSignUpTest.publish(server, "评价样例", "7", "填写昵称", "昵称");
        JsonArray steps = TaskSignUpTest.call(server, "task/detail/" + taskId, null, null).getAsJsonObject().getAsJsonArray("steps");
        // A null phone logs in a new random worker, whose App.uuid the fetch and submit calls use.
        RealNameTest.login(server, null);
        // task/fetch returns the new order's id as a string.
        int orderId = Integer.parseInt(TaskSignUpTest.call(server, "task/fetch/" + taskId, App.uuid, null).getAsString());
        // The step id is written through JsonElement's toString, so a numeric id lands unquoted in
        // this JSON array.
        String content = "[{\"stepId\":" + steps.get(0).getAsJsonObject().get("id") + ",\"title\":\"填写昵称\",\"content\":\"小明\",\"isImg\":false}]";
        TaskSignUpTest.call(server, "task/submit?taskId=" + taskId + "&content=" + URLEncoder.encode(content, "UTF-8"), App.uuid, "{}");
        // The publisher confirms the order, which puts it in the worker's passed tab.
        TaskSignUpTest.call(server, "task/confirm/" + orderId, TaskSignUpTest.publisher(server), "{}");
        return taskId;
    }

    /** My Tasks, the passed tab, the row's rate button. */
    static Dialog openReview() throws Exception {
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().visible().get();
        AppRunner.tap(tasks, "已通过");
        // Waits until a shown 评价 button exists, clicks the first one found, and takes the latest
        // dialog as the rating dialog.
        AppRunner.runUntil("the passed task", () -> find(tasks.getWindow().getDecorView(), "评价") != null, 10000);
        find(tasks.getWindow().getDecorView(), "评价").performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Same depth-first lookup as in PublishTaskTest: the first shown TextView in child order whose
     * text equals the label, else null.
     */
    static View find(View v, String label) {
        if (v instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }
}
