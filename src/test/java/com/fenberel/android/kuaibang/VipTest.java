/*
 * Buys or renews the monthly membership (月度会员) from the balance, and tests the refusal and
 * recharge path when the balance is short. open reuses TopPlacementTest's login and Mine-tab
 * helpers, waits for the tiers and taps the monthly tier's price, which shows the payment dialog.
 * The tests then pick an option in that dialog with TopPlacementTest.tap. A third test takes the
 * older VIP center screen and checks that the balance drops by the page's price.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.VipCenterActivity;
import com.zx.core.code.v2.activity.V2VipActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 33: buy or renew VIP from the balance; without balance it is refused, and paying goes through recharge. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /** The pager page whose title view (nameId) reads name. */
    static View page(ViewGroup pager, int nameId, String name) {
        // Only pages the pager currently holds as children are searched. The third test therefore
        // moves the pager to page 1 and runs the looper before looking.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(nameId);
            if (title != null && name.contentEquals(title.getText())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + name);
    }

    static V2VipActivity open(String phone) throws Exception {
        MainActivity main = TopPlacementTest.main(phone);
        V2VipActivity vip = TopPlacementTest.open(main, R.id.my_vip_open, V2VipActivity.class);
        // vipList being set means the tiers have loaded. The extra 300 ms lets the pager lay out
        // its pages before page searches them.
        AppRunner.runUntil("the member tiers", () -> vip.vipList != null, 10000);
        AppRunner.run(300);
        // The price tap shows the payment dialog that the tests then read as the latest dialog.
        page((ViewGroup) vip.findViewById(R.id.viewpager), R.id.name_tv, "月度会员").findViewById(R.id.price_tv).performClick();
        return vip;
    }

    @Test
    public void theBalanceRenewsTheMembership() throws Exception {
        V2VipActivity vip = open("13800000001");
        TextView expiry = vip.findViewById(R.id.expired_date_tv);
        String before = expiry.getText().toString();
        // The user already shows as a monthly member, so buying again here is a renewal.
        assertEquals("月度会员", ((TextView) vip.findViewById(R.id.user_type_tv)).getText().toString());
        TopPlacementTest.tap(ShadowDialog.getLatestDialog(), "余额支付");
        // Waits until the expiry text differs from the one recorded before paying.
        AppRunner.runUntil("the new expiry", () -> !expiry.getText().toString().equals(before), 10000);
        assertEquals(1, App.userInfo.getVipLevel());
    }

    @Test
    public void withoutBalanceItIsRefusedAndPaymentGoesThroughRecharge() throws Exception {
        V2VipActivity vip = open("13800000002");
        TopPlacementTest.tap(ShadowDialog.getLatestDialog(), "余额支付");
        // The second seed account has too little balance, so the server refuses and the app shows
        // this toast.
        AppRunner.runUntil("the refusal", () -> "余额不足，请先充值".equals(AppRunner.lastToast()), 10000);
        assertEquals(0, App.userInfo.getVipLevel());
        // The dialog is opened again by tapping the price, since the refusal leaves no usable
        // dialog to tap.
        page((ViewGroup) vip.findViewById(R.id.viewpager), R.id.name_tv, "月度会员").findViewById(R.id.price_tv).performClick();
        TopPlacementTest.tap(ShadowDialog.getLatestDialog(), "支付宝/微信支付");
        Intent recharge = shadowOf(vip).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge intent carries target 4 and the monthly price 38.00.
        assertEquals(4, recharge.getIntExtra("target", 0));
        assertEquals("38.00", recharge.getStringExtra("money"));
        AppRunner.run(300);
        // a price no membership has is refused, not sold as another level
        RechargeActivity other = Robolectric.buildActivity(RechargeActivity.class, recharge.putExtra("money", "30.00")).setup().visible().get();
        // The same recharge intent, with its money changed to 30.00, is sent from the recharge
        // screen; the server must refuse it.
        AppRunner.tap(other, "充值");
        AppRunner.runUntil("the refusal", () -> AppRunner.lastToast().contains("会员等级不存在"), 10000);
    }

    @Test
    public void theFirstCenterRenewsTooFromTheBalance() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        VipCenterActivity center = TopPlacementTest.open(main, R.id.my_vip_center, VipCenterActivity.class);
        AppRunner.run(500);
        String before = center.expired_date_tv.getText().toString();
        // The balance is read before paying so the 38 charge can be checked exactly.
        BigDecimal balance = new BigDecimal(App.userInfo.getPayMoney());
        assertNotEquals("到期时间：无", before);
        center.viewpager.setCurrentItem(1);
        AppRunner.run(300);
        // On the center's page 1, the monthly card's new-price view opens the payment dialog.
        page(center.viewpager, R.id.item_title_tv, "月度会员").findViewById(R.id.item_payment_new_value_tv).performClick();
        AppRunner.run(300);
        TopPlacementTest.tap(ShadowDialog.getLatestDialog(), "余额支付");
        AppRunner.runUntil("the new expiry", () -> !center.expired_date_tv.getText().toString().equals(before), 10000);
        assertEquals("月度会员", center.user_type_tv.getText().toString());
        // Worked: a balance of 100 must become 62.
        assertEquals(balance.subtract(new BigDecimal("38")), new BigDecimal(App.userInfo.getPayMoney())); // the page's 限时优惠38.0元
    }
}
