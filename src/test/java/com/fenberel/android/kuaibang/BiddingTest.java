/*
 * Exercises the bidding screens for recommendation slots against the stub server. bid() is the
 * shared path: open the put-bid screen, pick the first displayed task from a task list started for
 * a result, hand that result back by hand, enter the amount and submit. The tests check five
 * things: a bid shows as the user's own and in the full list; yesterday's bid lets its task be
 * replaced; a failed page of the list is fetched again by the next load-more; an amount that is no
 * number is refused; and a bid not above the top one is refused. Server rows are edited directly
 * while holding the db's lock.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zx.core.code.activity.BiddingActivity;
import com.zx.core.code.activity.BiddingMoreActivity;
import com.zx.core.code.activity.BiddingTaskListActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PutBiddingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 28: bid for a recommendation slot with one of my displayed tasks; a bid not above the top one is refused. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    /** Places a bid through the put-bid screen, picking the task from the task list screen. */
    static PutBiddingActivity bid(BiddingActivity bidding, String money) throws Exception {
        bidding.findViewById(R.id.participate_layout).performClick();
        PutBiddingActivity put = PublishTaskTest.next(bidding, PutBiddingActivity.class);
        AppRunner.run(300);
        put.findViewById(R.id.setting_put_task).performClick();
        // Robolectric only records the start, so the picker is built from the captured intent and
        // its result is later fed back with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(put).getNextStartedActivityForResult();
        BiddingTaskListActivity tasks = Robolectric.buildActivity(BiddingTaskListActivity.class, pick.intent).setup().visible().get();
        AppRunner.runUntil("my displayed tasks", () -> tasks.recyclerView.getChildCount() > 0, 10000);
        tasks.recyclerView.getChildAt(0).performClick();
        // Without this step the put screen would never learn which task was picked; the next
        // assertion checks that its name arrived.
        shadowOf(put).receiveResult(pick.intent, shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        assertEquals(tasks.tasks.get(0).getName(), put.task_name.getText().toString());
        put.money_et.setText(money);
        AppRunner.run(300);
        // recharge_tv submits the bid; callers then wait for the screen to finish or for a toast.
        put.recharge_tv.performClick();
        return put;
    }

    @Test
    public void theBidShowsAsMineAndInTheList() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        BiddingActivity bidding = TopPlacementTest.open(main, R.id.my_bidding, BiddingActivity.class);
        AppRunner.run(1000);
        assertTrue(!bidding.findViewById(R.id.replacement_task_tv).isShown()); // no old bid to replace a task of
        PutBiddingActivity put = bid(bidding, "88");
        // A successful bid finishes the put screen, so isFinishing is the signal to wait for.
        AppRunner.runUntil("the bid", put::isFinishing, 10000);
        // The 88 typed in comes back with a currency sign and two decimals.
        AppRunner.runUntil("my bid", () -> bidding.bidTv.isShown() && bidding.bidTv.getText().toString().equals("¥88.00"), 10000);
        assertEquals("继续加价", bidding.participate_tv.getText().toString());

        bidding.findViewById(R.id.more_tv).performClick();
        BiddingMoreActivity more = PublishTaskTest.next(bidding, BiddingMoreActivity.class);
        AppRunner.runUntil("the bid list", () -> more.recyclerView.getChildCount() > 0, 10000);
        assertTrue(AppRunner.texts(more.recyclerView).contains("88"));
        AppRunner.run(500);
        assertTrue(!more.progressDialog.dialog.isShowing());

        // the next day yesterday's bid holds the slot, and its task can be replaced
        synchronized (AppRunner.serve().db) {
            // Back-dating each bid's _day by one day turns it into yesterday's bid for the screen
            // opened next.
            for (Object b : (java.util.List<?>) PublishTaskTest.field(AppRunner.serve().db, "bids"))
                ((java.util.Map<String, Object>) b).put("_day", java.time.LocalDate.now().minusDays(1).toString());
        }
        BiddingActivity next = TopPlacementTest.open(main, R.id.my_bidding, BiddingActivity.class);
        AppRunner.runUntil("yesterday's bid", () -> next.oldBidTv.isShown() && next.oldBidTv.getText().toString().equals("¥88.00"), 10000);
        next.findViewById(R.id.replacement_task_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(next).getNextStartedActivityForResult();
        BiddingTaskListActivity tasks = Robolectric.buildActivity(BiddingTaskListActivity.class, pick.intent).setup().visible().get();
        // At least two tasks are needed, so the replacement below can pick the second one.
        AppRunner.runUntil("my displayed tasks", () -> tasks.tasks.size() > 1, 10000);
        // Scrolling first lays out position 1, so findViewByPosition has a view to return.
        tasks.recyclerView.scrollToPosition(1);
        AppRunner.run(300);
        tasks.recyclerView.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(next).receiveResult(pick.intent, shadowOf(tasks).getResultCode(), shadowOf(tasks).getResultIntent());
        AppRunner.runUntil("the replacement", () -> "更改成功".equals(AppRunner.lastToast()), 10000);
        assertEquals(tasks.tasks.get(1).getName(), next.oldLabel2.getText().toString());
    }

    /** A page of the bid list that failed to load comes with the next load-more, none is skipped. */
    @Test
    public void aFailedPageOfBidsIsLoadedAgain() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        @SuppressWarnings("unchecked")
        java.util.List<Object> bids = (java.util.List<Object>) PublishTaskTest.field(AppRunner.serve().db, "bids");
        String today = java.time.LocalDate.now().toString();
        synchronized (AppRunner.serve().db) {
            // Thirty rows with money falling from 99 to 70 fill a first page of 25 and a second of
            // 5. Listed by falling money, row 26 sits at index 25, as the last assertion expects.
            for (int i = 1; i <= 30; i++) {
                stubserver.Store.Row b = new stubserver.Store.Row();
                b.put("id", 9000 + i);
                b.put("userId", 1);
                b.put("nickName", "竞价者" + i);
                b.put("money", new java.math.BigDecimal(100 - i));
                b.put("categoryId", 1);
                b.put("name", "竞价任务" + i);
                b.put("createTime", new java.util.Date());
                b.put("_day", today);
                bids.add(b);
            }
        }
        BiddingActivity bidding = TopPlacementTest.open(main, R.id.my_bidding, BiddingActivity.class);
        bidding.findViewById(R.id.more_tv).performClick();
        BiddingMoreActivity more = PublishTaskTest.next(bidding, BiddingMoreActivity.class);
        AppRunner.runUntil("the first page", () -> more.items.size() == 25, 10000);

        stubserver.Store.Row broken = new stubserver.Store.Row(); // the backend fails on the next list request
        broken.put("money", "?");
        broken.put("_day", today);
        synchronized (AppRunner.serve().db) { bids.add(broken); }
        // onLoadMore is called as a pull-up would call it. The failed page must leave 25 items,
        // and the retry below must ask for the same page again.
        more.onLoadMore(more.smartRefreshLayout);
        AppRunner.run(1000);
        assertEquals(25, more.items.size());

        // With the bad row gone, the same load-more brings the missing 5 rows, for 30 in all.
        synchronized (AppRunner.serve().db) { bids.remove(broken); }
        more.onLoadMore(more.smartRefreshLayout);
        AppRunner.runUntil("the second page", () -> more.items.size() == 30, 10000);
        assertEquals("竞价任务26", more.items.get(25).getName());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefused() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        BiddingActivity bidding = TopPlacementTest.open(main, R.id.my_bidding, BiddingActivity.class);
        AppRunner.run(1000);
        // A lone dot is no amount, so the screen answers with a toast and stays open.
        PutBiddingActivity put = bid(bidding, ".");
        AppRunner.run(300);
        assertEquals("请输入竞价金额", AppRunner.lastToast());
        assertTrue(!put.isFinishing());
    }

    @Test
    public void aBidNotAboveTheTopOneIsRefused() throws Exception {
        MainActivity main = TopPlacementTest.main("13800000001");
        BiddingActivity bidding = TopPlacementTest.open(main, R.id.my_bidding, BiddingActivity.class);
        AppRunner.run(1000);
        // With no bids there is no top bid to compare against, so a first bid of 1 is placed and
        // awaited.
        if (bidding.bidList.isEmpty()) {
            AppRunner.runUntil("a first bid", bid(bidding, "1")::isFinishing, 10000);
        }
        PutBiddingActivity put = bid(bidding, "0.01");
        // startsWith allows the current top price that follows the fixed start of the refusal
        // text.
        AppRunner.runUntil("the refusal", () -> AppRunner.lastToast() != null && AppRunner.lastToast().startsWith("出价须高于当前最高价"), 10000);
        assertTrue(!put.isFinishing());
    }
}
