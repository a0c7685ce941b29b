/*
 * Covers top-up orders against the stub server. The recharge screen creates an order, the stub's
 * markOrderPaid settles it from the test side, and the app shows the new balance, deposit or VIP
 * level once user info is reloaded. payByWeChat drives the screen until the WeChat SDK logs its
 * refused request, then reads the pending order number from the recharge history. Order creation
 * is thus checked without any payment app. Each test logs in its own phone number.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.share.KeyValue;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.RechargeHistoryActivity;
import com.zx.core.code.activity.VerificationCodeActivity;
import com.zx.core.code.fragment.AA_MyFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** Job 30: a top-up order stays unpaid until the server marks it paid, then the balance shown moves; Alipay's cancel cancels it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @Test
    public void aWeChatTopUpStaysUnpaidUntilPaidThenTheBalanceMoves() throws Exception {
        StubServer server = AppRunner.serve();
        MainActivity main = loggedIn(server, "13800000091");
        main.showTab(4);
        AppRunner.run(500);
        // Tab 4's fragment shows the balance; the wait checks that the fresh account starts at
        // 0.00.
        AA_MyFragment mine = (AA_MyFragment) main.fragments[4];
        AppRunner.runUntil("the balance", () -> "0.00".contentEquals(mine.balanceTv.getText()), 10000);
        AppRunner.tap(main, "充值");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        recharge.money_et.setText("10");
        String orderNo = payByWeChat(recharge);
        AppRunner.run(300);
        // Creating the order alone must leave the shown balance at 0.00.
        assertEquals("0.00", mine.balanceTv.getText().toString());

        // Marking the open order paid must return true here; the cancelled case below expects
        // false.
        assertTrue(server.markOrderPaid(orderNo));
        // Switching to tab 0 and back to tab 4 must make the fragment reload, which the wait then
        // sees as 10.00.
        main.showTab(0);
        main.showTab(4);
        AppRunner.runUntil("the balance to move", () -> "10.00".contentEquals(mine.balanceTv.getText()), 10000);
    }

    @Test
    public void alipayCancelledCancelsTheOrder() throws Exception {
        StubServer server = AppRunner.serve();
        loggedIn(server, "13800000092");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().visible().get();
        recharge.money_et.setText("20");
        AppRunner.tap(recharge, "充值");
        // 充值 is tapped without choosing WeChat, which goes the Alipay way. After 1500 ms, the
        // history must list the order as 订单已取消.
        AppRunner.run(1500);
        assertTrue(AppRunner.texts(history(recharge)).contains("订单已取消"));
        // The cancelled order, read from the screen's orderNo, can no longer be marked paid.
        assertFalse(server.markOrderPaid(recharge.orderNo));
    }

    @Test
    public void aPaidDepositOrderRaisesTheDeposit() throws Exception {
        StubServer server = AppRunner.serve();
        loggedIn(server, "13800000093");
        // target 3 opens the screen as the deposit form.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("target", 3)).setup().visible().get();
        assertEquals("保证金充值", recharge.title_tv.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the deposit notice
        // The deposit notice is closed before the amount is typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_tv).performClick();
        recharge.money_et.setText("100");
        assertTrue(server.markOrderPaid(payByWeChat(recharge)));
        // Posting REQUEST_USER_UPDATE asks the app to reload the user, so the paid 100 shows as
        // credit money 100.00.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        AppRunner.runUntil("the deposit", () -> "100.00".equals(App.userInfo.getCreditMoney()), 10000);
    }

    @Test
    public void aPaidMembershipOrderGrantsTheLevelOfItsPrice() throws Exception {
        StubServer server = AppRunner.serve();
        loggedIn(server, "13800000094");
        Intent in = new Intent().putExtra("target", 4).putExtra("money", "388.0").putExtra("isBack", true); // as the first VIP centre sends 年度会员
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, in).setup().visible().get();
        // The amount comes from the intent's money, so the field is disabled and payByWeChat pays
        // 388.0 as given.
        assertFalse(recharge.money_et.isEnabled());
        assertTrue(server.markOrderPaid(payByWeChat(recharge)));
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        // The paid 388.0 order must yield VIP level 3.
        AppRunner.runUntil("the membership", () -> App.userInfo.getVipLevel() == 3, 10000);
    }

    /** Pays the entered amount by WeChat (the SDK refuses without WeChat) and returns the open order's number from the history. */
    private static String payByWeChat(RechargeActivity recharge) throws Exception {
        // Waits for the screen to load, then opens more payment methods and picks the WeChat row.
        AppRunner.run(1000);
        AppRunner.tap(recharge, "更多支付方式");
        AppRunner.run(200);
        recharge.wx_layout.performClick();
        AppRunner.run(200);
        AppRunner.tap(recharge, "充值");
        // Success here is the SDK's own log line under its tag starting with "sendReq failed",
        // which shows the pay request reached the SDK.
        AppRunner.runUntil("the WeChat Pay request, refused by the SDK without WeChat", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
                .stream().anyMatch(l -> l.msg.startsWith("sendReq failed")), 10000);
        String texts = AppRunner.texts(history(recharge));
        // The pattern matches text such as "订单处理中 | +10元 | 订单编号：R123" and captures R123. find
        // takes the first pending order in the text, and when nothing matches the whole text
        // becomes the failure message.
        Matcher m = Pattern.compile("订单处理中 \\| \\+[0-9.]+元 \\| 订单编号：(\\w+)").matcher(texts);
        assertTrue(texts, m.find());
        return m.group(1);
    }

    /** Opens the recharge history from the recharge screen and waits for its orders. */
    private static android.view.View history(RechargeActivity recharge) throws Exception {
        AppRunner.tap(recharge, "充值记录");
        Intent next = shadowOf(recharge).getNextStartedActivity();
        RechargeHistoryActivity h = Robolectric.buildActivity(RechargeHistoryActivity.class, next).setup().visible().get();
        // Waits for at least one order row, then lets the list draw before its texts are read.
        AppRunner.runUntil("the orders", () -> !h.historyList.isEmpty(), 10000);
        AppRunner.run(200);
        return h.getWindow().getDecorView();
    }

    private static MainActivity loggedIn(StubServer server, String phone) throws Exception {
        VerificationCodeActivity verify = AppRunner.smsLogin(phone);
        Intent[] main = new Intent[1];
        // The array holds the intent the verification screen started, and the main screen is built
        // from it.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(verify).getNextStartedActivity()) != null, 10000);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible().get();
    }
}
