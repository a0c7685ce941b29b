/*
 * Drives the newcomer-welfare screen under Robolectric against the stub server. open builds
 * NewcomerWelfareActivity and waits for its six items. button scrolls to a row and returns that
 * holder's getRedPack view, and pick taps one quiz option and then submit. Each test logs in, taps
 * one item, builds the started activity by hand from the captured intent, and passes its result
 * code and intent back to the welfare screen with receiveResult, because activities built this way
 * do not deliver results to each other. It then polls the item's status until it reads GOTTEN or
 * COMPLETE.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zx.core.code.activity.MakeMoneyStrategyActivity;
import com.zx.core.code.activity.NewcomerWelfareActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.SubjectActivity;
import com.zx.core.code.activity.VerificationCodeActivity;
import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Job 15: newcomer welfare: finish an item's screen, then its red packet is claimed from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewcomerWelfareTest {
    static NewcomerWelfareActivity open() throws Exception {
        NewcomerWelfareActivity w = Robolectric.buildActivity(NewcomerWelfareActivity.class).setup().visible().get();
        // button indexes rows up to position 4, so all six rows must be in the adapter first;
        // 10000 is the time limit handed to AppRunner.
        AppRunner.runUntil("the newcomer items", () -> w.adapter.getItemCount() == 6, 10000);
        return w;
    }

    static TextView button(NewcomerWelfareActivity w, int pos) throws Exception {
        // scrollToPosition only lays the row out once the looper runs, hence the 200 ms run; a row
        // not laid out gives a null holder, and the cast and field read would then throw.
        w.recyclerView.scrollToPosition(pos);
        AppRunner.run(200);
        return ((AA_NewcomerWelfareAdapter.NewcomerWelfareHolder) w.recyclerView.findViewHolderForAdapterPosition(pos)).getRedPack;
    }

    static void pick(SubjectActivity quiz, int option) throws Exception {
        // Lets the list bind the current question's options before the click looks up their
        // holder.
        AppRunner.run(200);
        quiz.recyclerView.findViewHolderForAdapterPosition(option).itemView.performClick();
        quiz.findViewById(R.id.submit_tv).performClick();
    }

    @Test
    public void theQuizAnsweredRightClaimsItsRedPacket() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000151");
        NewcomerWelfareActivity w = open();
        // Row 4 is the quiz item, started for a result.
        button(w, 4).performClick();
        ShadowActivity.IntentForResult next = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(SubjectActivity.class.getName(), next.intent.getComponent().getClassName());
        SubjectActivity quiz = Robolectric.buildActivity(SubjectActivity.class, next.intent).setup().visible().get();
        AppRunner.runUntil("the questions", () -> quiz.adapter.getItemCount() == 2, 10000);
        // Picking option 1 on the first question shows the right answer "正确答案：A" instead of moving
        // on; picking option 0 then reaches question 2 of 2, and option 1 on that question
        // finishes the quiz.
        pick(quiz, 1);
        assertEquals("正确答案：A", quiz.answerTv.getText().toString());
        pick(quiz, 0);
        assertEquals("2/2", quiz.title_tv.getText().toString());
        pick(quiz, 1);
        assertTrue(quiz.isFinishing());
        // The quiz's result code and intent go back to the welfare screen, which then claims the
        // packet from the server.
        shadowOf(w).receiveResult(next.intent, shadowOf(quiz).getResultCode(), shadowOf(quiz).getResultIntent());
        AppRunner.runUntil("the claimed packet", () -> "GOTTEN".equals(w.items.get(4).getStatus()), 10000);
        assertEquals("已领取", button(w, 4).getText().toString());
    }

    @Test
    public void theStrategyPaysOnlyAfterTwentySecondsOfReading() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000152");
        NewcomerWelfareActivity w = open();
        // Row 0 is the strategy item; the reading screen is built from the intent it started for a
        // result.
        button(w, 0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(w).getNextStartedActivityForResult();
        MakeMoneyStrategyActivity read = Robolectric.buildActivity(MakeMoneyStrategyActivity.class, next.intent).setup().visible().get();
        // A tap before twenty seconds have passed must leave the screen open; run(20500) lets just
        // over twenty seconds go by before the second tap.
        read.button.performClick();
        assertTrue(!read.isFinishing());
        AppRunner.run(20500);
        read.button.performClick();
        assertTrue(read.isFinishing());
        shadowOf(w).receiveResult(next.intent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
        AppRunner.runUntil("the claimed packet", () -> "GOTTEN".equals(w.items.get(0).getStatus()), 10000);
    }

    @Test
    public void sharingToMomentsCompletesTheShareItem() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000153");
        NewcomerWelfareActivity w = open();
        // Before sharing, the share row's button reads "去完成" (go and do it).
        assertEquals("去完成", button(w, 1).getText().toString());
        button(w, 1).performClick();
        AppRunner.run(2000);
        // Called by hand to play the return to the screen after sharing, which is when the list is
        // loaded again and the share item can read COMPLETE.
        w.onResume();
        AppRunner.runUntil("the share item done", () -> "COMPLETE".equals(w.items.get(1).getStatus()), 10000);
    }
}
