/*
 * Covers two money screens reached from the main screen. Earnings are moved into the balance
 * twice: the first move empties the earnings and raises pay money by exactly the amount shown. The
 * second move is refused because nothing is left, and the balance statement then lists the move.
 * On the deposit screen, recharge shows a notice dialog; ticking its box and closing it stores a
 * preference that keeps the notice from showing again.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.dialog.DepositDialog;
import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.BondMoneyActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MoneyBalanceActivity;
import com.zx.core.code.activity.MoneyRewardActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;

import app.util2.AppUtils;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 32: earnings move to the balance and show in its statement; the deposit screen's recharge shows the deposit notice. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    static void confirmTransfer(MoneyBalanceActivity earnings) throws Exception {
        earnings.findViewById(R.id.change_layout).performClick();
        ((OptionDialog) ShadowDialog.getLatestDialog()).cancelTv.performClick();
        AppRunner.run(300);
    }

    @Test
    public void earningsMoveToTheBalance() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000002");
        MoneyBalanceActivity earnings = TopPlacementTest.open(main, R.id.my_earn_layout, MoneyBalanceActivity.class);
        AppRunner.run(500);
        BigDecimal earned = new BigDecimal(earnings.balance_tv.getText().toString());
        BigDecimal balance = new BigDecimal(App.userInfo.getPayMoney());
        // Without positive earnings, neither the emptied balance nor the later refusal would prove
        // anything.
        assertTrue(earned.signum() > 0);
        confirmTransfer(earnings);
        AppRunner.runUntil("the emptied earnings", () -> earnings.balance_tv.getText().toString().equals("0.00"), 10000);
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so
        // 10.5 and 10.50 would differ.
        assertEquals(0, new BigDecimal(App.userInfo.getPayMoney()).compareTo(balance.add(earned)));
        confirmTransfer(earnings);
        AppRunner.runUntil("the refusal", () -> "没有可转入的收益".equals(AppRunner.lastToast()), 10000);

        MoneyRewardActivity statement = TopPlacementTest.open(main, R.id.my_balance_layout, MoneyRewardActivity.class);
        AppRunner.runUntil("the statement line", () -> AppRunner.texts(statement.listView).contains("收益转入"), 10000);
    }

    @Test
    public void aDepositRechargeShowsTheNoticeUntilDeclined() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        BondMoneyActivity deposit = TopPlacementTest.open(main, R.id.my_bond_layout, BondMoneyActivity.class);
        AppRunner.run(500);
        assertEquals(App.userInfo.getCreditMoney(), deposit.balance_tv.getText().toString());
        deposit.findViewById(R.id.recharge_layout).performClick();
        RechargeActivity recharge = PublishTaskTest.next(deposit, RechargeActivity.class);
        // The notice is picked by its type from all shown dialogs instead of taking the latest
        // one.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DepositDialog).findFirst().get();
        assertTrue(notice.isShowing());
        ((SmoothCheckBox) notice.findViewById(R.id.checkbox)).setChecked(true);
        notice.findViewById(R.id.close_tv).performClick();
        AppRunner.run(300);
        // The preference reads true when absent, so false proves the ticked box was saved on
        // close.
        assertFalse((boolean) AppUtils.getPreference(BaseApplication.instance, "SP_BOND_MONEY_SHOW", true));
        assertEquals("保证金充值", recharge.title_tv.getText().toString());
    }
}
