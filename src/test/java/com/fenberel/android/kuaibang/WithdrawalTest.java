package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MoneyRewardActivity;
import com.zx.core.code.activity.WithdrawalActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 31: withdraw the balance to the bound Alipay account; the app's prerequisites (an amount first) and WeChat limit. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    @Test
    public void theBalanceGoesToAlipay() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        MoneyRewardActivity balance = TopPlacementTest.open(main, R.id.my_balance_layout, MoneyRewardActivity.class);
        AppRunner.run(500);
        BigDecimal before = new BigDecimal(App.userInfo.getPayMoney());
        balance.findViewById(R.id.withdrawal_layout).performClick();
        WithdrawalActivity withdraw = PublishTaskTest.next(balance, WithdrawalActivity.class);
        assertEquals("悬赏余额", withdraw.title_tv.getText().toString());
        assertEquals("支付宝账号:13800000001", withdraw.zfb_account_tv.getText().toString());
        withdraw.money_et.setText("10");
        withdraw.findViewById(R.id.withdraw_tv).performClick();
        AppRunner.runUntil("the new balance", () -> new BigDecimal(App.userInfo.getPayMoney()).compareTo(before.subtract(BigDecimal.TEN)) == 0, 10000);
        assertEquals("", withdraw.money_et.getText().toString());
        AppRunner.runUntil("the statement line", () -> AppRunner.texts(balance.listView).contains("提现到支付宝"), 10000);
        assertTrue(AppRunner.texts(balance.listView), AppRunner.texts(balance.listView).contains("| -10.00元")); // one sign: the row's own
        assertEquals(App.userInfo.getPayMoney(), balance.balance_tv.getText().toString());
    }

    @Test
    public void withoutAnAlipayAccountTheBindingOpens() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000002");
        WithdrawalActivity withdraw = TopPlacementTest.open(main, R.id.my_withdrawal, WithdrawalActivity.class);
        assertEquals("支付宝账号:未绑定", withdraw.zfb_account_tv.getText().toString());
        RealNameTest.click(withdraw.findViewById(R.id.withdraw_tv));
        assertEquals("请输入提现金额。", AppRunner.lastToast());
        withdraw.money_et.setText("5");
        withdraw.findViewById(R.id.withdraw_tv).performClick();
        assertEquals(V2BindAliPayActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        AppRunner.run(300);
    }

    @Test
    public void weChatTakesNoMoreThanFifty() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000002");
        WithdrawalActivity withdraw = TopPlacementTest.open(main, R.id.my_withdrawal, WithdrawalActivity.class);
        AppRunner.run(500);
        withdraw.findViewById(R.id.more_tv).performClick();
        AppRunner.run(300);
        withdraw.wx_layout.performClick();
        AppRunner.run(300);
        withdraw.money_et.setText("50.01");
        withdraw.findViewById(R.id.withdraw_tv).performClick();
        OptionDialog dialog = (OptionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.messageTv.getText().toString().startsWith("大于50元的提现请使用支付宝"));
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        AppRunner.run(300);
    }
}
