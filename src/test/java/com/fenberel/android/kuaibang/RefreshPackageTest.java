/*
 * Buys refresh packages in RefreshPackageActivity, opened either from a displayed task's share
 * button or directly. A purchase made with enough balance raises the user's refresh count and adds
 * a purchase record. A purchase without enough balance starts the recharge screen instead.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.task.manage.tab.TaskManagerFragment;

import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import com.zx.core.code.activity.RefreshRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: buy a refresh package from balance; without enough balance the app sends the user to recharge. */
@RunWith(RobolectricTestRunner.class)
public class RefreshPackageTest {
    @Test
    public void theBoughtRefreshesAreCountedAndRecorded() throws Exception {
        TaskManagerFragment tab = TopPlacementTest.displayedTasks(TopPlacementTest.main("13800000001"));
        TopPlacementTest.row(tab, "发表帖子样例").findViewById(R.id.share_btn).performClick();
        RefreshPackageActivity buy = PublishTaskTest.next(tab.getActivity(), RefreshPackageActivity.class);
        // The count before buying is read from the logged-in user, and the screen must show the
        // same number.
        int before = App.userInfo.getPayFlushCount();
        assertEquals(before + "次", buy.num_tv.getText().toString());
        AppRunner.run(300);
        // Selects the second package in the list; the waits below expect it to add 25 refreshes,
        // e.g. 3 becomes 28次.
        buy.recyclerView.getChildAt(1).performClick();
        AppRunner.run(300);
        buy.findViewById(R.id.buy_tv).performClick();
        AppRunner.runUntil("the new count", () -> buy.num_tv.getText().toString().equals((before + 25) + "次"), 10000);

        buy.findViewById(R.id.use_record).performClick();
        // use_record opens the record list, where the purchase must appear as +25次.
        RefreshRecordActivity records = PublishTaskTest.next(buy, RefreshRecordActivity.class);
        AppRunner.runUntil("the purchase record", () -> AppRunner.texts(records.recyclerView).contains("+25次"), 10000);
    }

    @Test
    public void withoutBalanceTheRechargeOpens() throws Exception {
        // Logs in the second account, which this test expects to lack the balance for a package.
        TopPlacementTest.main("13800000002");
        RefreshPackageActivity buy = Robolectric.buildActivity(RefreshPackageActivity.class).setup().visible().get();
        buy.findViewById(R.id.buy_tv).performClick();
        Intent[] next = new Intent[1];
        AppRunner.runUntil("the recharge screen", () -> (next[0] = shadowOf(buy).getNextStartedActivity()) != null, 10000);
        assertEquals(RechargeActivity.class.getName(), next[0].getComponent().getClassName());
        // The recharge intent must carry target 2.
        assertEquals(2, next[0].getIntExtra("target", 0));
        assertTrue(AppRunner.lastToast().contains("余额不足"));
    }
}
