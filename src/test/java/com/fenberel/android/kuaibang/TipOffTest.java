/*
 * Runs report flows between a publisher and workers through the TipOffActivity tabs and report
 * dialogs, checking the stub server's reports row after each step. reported creates a rejected
 * submission and files the worker's report straight through TaskApi, so each test starts with one
 * report on the server. row, submit and open then drive the screens, while AppRunner.login
 * switches who is signed in. report reads only the first reports row, so each test relies on a
 * freshly served server holding just its own report.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.AppealRecord;
import app.net.api.TaskApi;
import app.signup.manage.SignUpManagePresenter;
import app.tag.ui.OptionDialog;

import c.a.a.a.h.tipoff.TipOffListFragment;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ReportContentActivity;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.activity.TipOffActivity;
import com.zx.core.code.activity.rule.RuleReport2Activity;
import com.zx.core.code.dialog.AA_TipOffDialog;
import com.zx.core.code.v2.activity.ReportContentActivityV2;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 52: reports against me and mine: plea, further material from both sides, the thread, withdrawing, accepting. */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {
    static final String PUBLISHER = "13800000001";

    /** A worker's rejected submission, reported by the worker. Returns the order id. */
    static int reported(String worker) throws Exception {
        // The rejected submission comes from ReportTest, and its order id becomes the report's
        // bizId.
        int orderId = ReportTest.rejectedSubmission(worker);
        AppealRecord r = new AppealRecord();
        r.setBizId("" + orderId);
        r.setType(1);
        // The plaintiff content is a JSON object with the reason text and an empty urls list. The
        // thread later shows this text as the first report reason.
        r.setPlaintiffContent("{\"content\":\"已按要求完成\",\"urls\":[]}");
        ((TaskApi) new SignUpManagePresenter(null).api).launchProsecution(r).blockingFirst();
        return orderId;
    }

    static Map<String, Object> report(StubServer server) {
        try {
            // Reflection failures from rows become AssertionError, so callers need no checked
            // exception.
            return server.rows("reports").get(0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first row of tab (0 against me, 1 mine), once loaded. */
    static View row(TipOffActivity tip, int tab) throws Exception {
        // The fragment is taken from tip.fragments at the same index as the page, so page order
        // and fragment order must match.
        tip.viewpager.setCurrentItem(tab);
        TipOffListFragment list = (TipOffListFragment) tip.fragments.get(tab);
        AppRunner.runUntil("a report row", () -> list.recyclerView != null && list.recyclerView.getChildCount() > 0, 10000);
        return list.recyclerView.getChildAt(0);
    }

    /** Types text into the open report dialog and submits it. */
    static void submit(String title, String text) throws Exception {
        AA_TipOffDialog dialog = (AA_TipOffDialog) ShadowDialog.getLatestDialog();
        // The title is checked first, so opening the wrong dialog fails before any text is sent.
        assertEquals(title, dialog.titleTv.getText().toString());
        dialog.inputEt.setText(text);
        AppRunner.run(100);
        dialog.findViewById(R.id.submit_tv).performClick();
        // The dialog closes once it has been sent. Waiting for that keeps the following assertions
        // after the request.
        AppRunner.runUntil("the dialog to be sent", () -> !dialog.isShowing(), 10000);
    }

    static TipOffActivity open() {
        // Opened without an intent, it shows reports for whoever is currently logged in.
        return Robolectric.buildActivity(TipOffActivity.class).setup().visible().get();
    }

    @Test
    public void pleaMaterialAndAnswerMakeTheThread() throws Exception {
        StubServer server = AppRunner.serve();
        reported("13900000521");
        AppRunner.login(PUBLISHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publisher reaches the reports screen from the fourth-index tab of MainActivity, then
        // through my_tip_off.
        main.showTab(4);
        AppRunner.run(300);
        main.findViewById(R.id.my_tip_off).performClick();
        TipOffActivity tip = Robolectric.buildActivity(TipOffActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        View row = row(tip, 0);
        assertEquals("我要辩诉", ((TextView) row.findViewById(R.id.plea_tv)).getText().toString());
        // The plea button first opens an option dialog whose cancelTv carries the plea label.
        // Tapping it opens the text dialog that submit fills.
        row.findViewById(R.id.plea).performClick();
        OptionDialog ask = (OptionDialog) ShadowDialog.getLatestDialog();
        assertEquals("我要辩诉", ask.cancelTv.getText().toString());
        ask.cancelTv.performClick();
        submit("我要辩诉", "截图与要求不符");
        // After the plea, the report's state on the server is 2.
        assertEquals(2, report(server).get("state"));

        // Back as the worker, the row in the mine tab offers continue_ll for further material.
        AppRunner.login("13900000521");
        row = row(open(), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.continue_ll).getVisibility());
        row.findViewById(R.id.continue_ll).performClick();
        submit("补充材料", "补充完成截图");
        assertEquals(2, report(server).get("submitAgainState"));

        AppRunner.login(PUBLISHER);
        tip = open();
        row = row(tip, 0);
        row.findViewById(R.id.continue_ll).performClick();
        submit("补充材料", "已核实仍不符");
        // The publisher's further answer sets auditAgain to 1.
        assertEquals(1, report(server).get("auditAgain"));

        row.findViewById(R.id.look_over_tv).performClick();
        // The same intent is used for both the V2 thread and the older content screen below.
        Intent look = shadowOf(tip).getNextStartedActivity();
        ReportContentActivityV2 thread = Robolectric.buildActivity(ReportContentActivityV2.class, look).setup().visible().get();
        AppRunner.runUntil("the thread", () -> AppRunner.texts(thread.getWindow().getDecorView()).contains("辩诉陈词：截图与要求不符 | ")
                && thread.findViewById(R.id.task_title_ll).getVisibility() == View.VISIBLE, 10000);
        assertTrue(AppRunner.texts(thread.getWindow().getDecorView()).contains("举报理由：已按要求完成 | "));
        ((androidx.recyclerview.widget.RecyclerView) thread.findViewById(R.id.emptyRecyclerView)).scrollToPosition(3);
        AppRunner.run(300);
        String texts = AppRunner.texts(thread.getWindow().getDecorView());
        // The worker's further material must come before the publisher's second answer. The
        // contains check is needed because a missing entry gives indexOf -1, which would pass the
        // comparison.
        assertTrue(texts, texts.indexOf("举报理由：补充完成截图 | ") < texts.indexOf("辩诉陈词：已核实仍不符 | ") && texts.contains("举报理由：补充完成截图 | "));

        // The older screen shows only the first reason and plea, in content1Tv and content2Tv.
        ReportContentActivity v1 = Robolectric.buildActivity(ReportContentActivity.class, look).setup().visible().get();
        AppRunner.runUntil("the task of the report", () -> v1.task_id_tv.getText().length() > 0, 10000);
        assertTrue(v1.content1Tv.getText().toString().startsWith("举报理由：已按要求完成"));
        assertTrue(v1.content2Tv.getText().toString().startsWith("辩诉陈词：截图与要求不符"));
    }

    @Test
    public void theReporterWithdrawsAReport() throws Exception {
        StubServer server = AppRunner.serve();
        reported("13900000522");
        // The worker's row comes from tab 1, the reports the user made.
        View row = row(open(), 1);
        TextView withdraw = row.findViewById(R.id.button2_tv);
        assertEquals("撤销举报", withdraw.getText().toString());
        withdraw.performClick();
        OptionDialog ask = (OptionDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定撤销", ask.cancelTv.getText().toString());
        // cancelTv carries the confirm-withdraw label. After it the row shows the withdrawn text
        // and the server state becomes 5.
        ask.cancelTv.performClick();
        AppRunner.runUntil("the withdrawn row", () -> "举报已撤销".contentEquals(((TextView) row.findViewById(R.id.state_tv)).getText()), 10000);
        assertEquals(5, report(server).get("state"));
    }

    @Test
    public void thePublisherAcceptsAReportAndTheSubmissionPasses() throws Exception {
        StubServer server = AppRunner.serve();
        int orderId = reported("13900000523");
        AppRunner.login(PUBLISHER);
        TipOffActivity tip = open();
        // review opens TaskCheckActivity on the reported submission.
        row(tip, 0).findViewById(R.id.review).performClick();
        TaskCheckActivity check = Robolectric.buildActivity(TaskCheckActivity.class, shadowOf(tip).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("the reported submission", () -> !check.items.isEmpty(), 10000);
        AppRunner.run(100);
        check.passBtn.performClick();
        ((OptionDialog) ShadowDialog.getLatestDialog()).cancelTv.performClick();
        AppRunner.runUntil("the report to be upheld", () -> ((Integer) 3).equals(report(server).get("state")), 10000);
        AppRunner.login("13900000523");
        // As the worker, the first order from listOrders(2, 25, 1) is the reported one, now in
        // state 2.
        assertEquals(2, ((TaskApi) new SignUpManagePresenter(null).api).listOrders(2, 25, 1).blockingFirst().getData().get(0).getState().intValue());
        assertEquals(orderId, ((TaskApi) new SignUpManagePresenter(null).api).listOrders(2, 25, 1).blockingFirst().getData().get(0).getId().intValue());
    }

    @Test
    public void theRulesOpenFromTheList() throws Exception {
        AppRunner.serve();
        TipOffActivity tip = open();
        // Taps the rules link. Building the started activity with setup and visible fails the test
        // if its screen cannot be created.
        AppRunner.tap(tip, "举报规则");
        Intent next = shadowOf(tip).getNextStartedActivity();
        assertEquals(RuleReport2Activity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(RuleReport2Activity.class, next).setup().visible();
    }
}
