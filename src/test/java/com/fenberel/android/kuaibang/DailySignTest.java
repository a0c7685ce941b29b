/*
 * Tests the paid clock-in challenge, with the phone's clock steered through the JVM default time
 * zone so that a chosen local hour holds without touching the system clock. Helpers log a user in
 * with a top-up paid on the stub server, open the challenge screen once its figures arrive, and
 * join through the payment dialog. Between openings the stub server's backdateClockIn ages the
 * entries, and each test then reads the button text and the counts on the screen. The zone is
 * saved per test instance and restored after each test, because localHour changes it for the whole
 * process.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.gson.JsonParser;
import com.zx.core.code.activity.DailySignActivity;
import com.zx.core.code.activity.MyRecordActivity;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: the paid clock-in challenge: join today from the balance, clock in between 8 and 10 the next morning. */
@RunWith(RobolectricTestRunner.class)
public class DailySignTest {
    /**
     * Captured when the test instance is made, before any localHour call, so it holds the zone to
     * put back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts the phone in a time zone where the local hour is now the given one. */
    static void localHour(int hour) {
        // Shifts by the gap between the wanted hour and the current UTC hour, folded into 0..23.
        // For hour 8 at 20:00 UTC, (8-20)%24 is -12, adding 24 gives 12, and UTC+12 makes the
        // local time 08:00.
        int off = ((hour - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
        // Offsets above 14 become negative (20 turns into -4), so the zone stays within -10..+14.
        // Only whole hours shift, so the minutes stay those of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(off > 14 ? off - 24 : off)));
    }

    /** Logs a new user in and tops up the balance by an order the test itself marks paid. */
    static void loginWithBalance(String phone, String money) throws Exception {
        RealNameTest.login(AppRunner.serve(), phone);
        // Asks the stub server for a top-up order as the new session. Its orderNum is then marked
        // paid directly on the server, so the balance rises without any real payment step.
        String pay = EverydayMoneyTest.call(App.uuid, "POST", "user/appPayNew?money=" + money + "&target=2&payType=1", null);
        assertTrue(AppRunner.serve().markOrderPaid(JsonParser.parseString(pay).getAsJsonObject().get("orderNum").getAsString()));
    }

    static DailySignActivity open() throws Exception {
        DailySignActivity d = Robolectric.buildActivity(DailySignActivity.class).setup().visible().get();
        // signInfo is set once the challenge answer arrives, and the screen's figures can be read
        // only after that.
        AppRunner.runUntil("the challenge figures", () -> d.signInfo != null, 10000);
        return d;
    }

    static void joinFromBalance(DailySignActivity d) throws Exception {
        // Joining starts only from the unjoined state, whose button offers the 1-yuan entry.
        assertEquals("支付1元参与挑战", d.buttonTv.getText().toString());
        d.buttonTv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // radio1 picks the payment option before submitting. The 100 ms and 1500 ms runs let the
        // choice and then the payment request finish.
        dialog.findViewById(R.id.radio1).performClick();
        AppRunner.run(100);
        dialog.findViewById(R.id.on_submit).performClick();
        AppRunner.run(1500);
    }

    @Test
    public void joinedYesterdayClocksInThisMorningAndGetsTheStakeBack() throws Exception {
        localHour(8);
        // This entrant joins first and never clocks in, so the second user's win includes their
        // stake. Logging in again switches the session to the second user.
        loginWithBalance("13900000184", "5"); // another entrant, who will not clock in
        joinFromBalance(open());
        loginWithBalance("13900000181", "5");
        joinFromBalance(open());
        DailySignActivity d = open();
        // After joining, the button shows the signed-up message and stays disabled until the next
        // morning.
        assertEquals("报名成功，明天记得来打卡哦~", d.buttonTv.getText().toString());
        assertTrue(!d.buttonTv.isEnabled());

        // Backdating both entries makes this morning the day after joining, and with the local
        // hour at 8 the clock-in is offered.
        AppRunner.serve().backdateClockIn("13900000181");
        AppRunner.serve().backdateClockIn("13900000184");
        DailySignActivity next = open();
        assertEquals("立即打卡", next.buttonTv.getText().toString());
        next.buttonTv.performClick();
        AppRunner.run(1500);
        AppRunner.serve().backdateClockIn("13900000181"); // a day on: the other's clock-in has closed unclocked
        AppRunner.serve().backdateClockIn("13900000184");
        DailySignActivity after = open();
        // Only the second user clocked in, so the success count is one.
        assertEquals("1 成功", after.successNumTv.getText().toString());

        AppRunner.tap(after, "我的战绩");
        MyRecordActivity record = Robolectric.buildActivity(MyRecordActivity.class, shadowOf(after).getNextStartedActivity()).setup().visible().get();
        // One record row: the single challenge this user took part in.
        AppRunner.runUntil("the records", () -> record.recordList.getChildCount() == 1, 10000);
        assertTrue(AppRunner.texts(record.recordList).contains("打卡成功"));
        assertEquals("1", record.successTv.getText().toString());
        assertEquals("1.00", record.incomeTv.getText().toString()); // the stake of the one who missed
    }

    @Test
    public void aPullToRefreshTheMorningAfterJoiningOffersTheClockIn() throws Exception {
        localHour(8);
        loginWithBalance("13900000185", "5");
        joinFromBalance(open());
        DailySignActivity d = open();
        assertTrue(!d.buttonTv.isEnabled());

        AppRunner.serve().backdateClockIn("13900000185");
        // Clearing signInfo makes the wait below detect the refreshed answer instead of the old
        // one. The SwipeRefreshLayout's private listener is then read by reflection and called, as
        // a pull gesture would.
        d.signInfo = null;
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                org.robolectric.util.ReflectionHelpers.getField(d.refreshLayout, "mListener")).onRefresh();
        AppRunner.runUntil("the refreshed figures", () -> d.signInfo != null, 10000);
        assertEquals("立即打卡", d.buttonTv.getText().toString());
        assertTrue(d.buttonTv.isEnabled());
    }

    @Test
    public void afterTenTheClockInIsNoLongerOffered() throws Exception {
        // At 12 the 8 to 10 window has already passed.
        localHour(12);
        loginWithBalance("13900000182", "5");
        joinFromBalance(open());
        // Backdated, the entry's clock-in morning is today, but its window closed unclocked, so it
        // counts as a failure and joining is offered again.
        AppRunner.serve().backdateClockIn("13900000182");
        DailySignActivity d = open();
        assertEquals("支付1元参与挑战", d.buttonTv.getText().toString());
        assertEquals("1 失败", d.failNumTv.getText().toString()); // this morning's clock-in has closed
    }

    @Test
    public void withoutBalanceTheEntryIsRefused() throws Exception {
        localHour(12);
        // Logged in without a top-up, so the entry cannot be paid from the balance.
        RealNameTest.login(AppRunner.serve(), "13900000183");
        joinFromBalance(open());
        DailySignActivity d = open();
        assertEquals("支付1元参与挑战", d.buttonTv.getText().toString());
        // isTodayClockChallenge is false: the server holds no entry for today.
        assertTrue(!d.signInfo.isTodayClockChallenge());
    }
}
