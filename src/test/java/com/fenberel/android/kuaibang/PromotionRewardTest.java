/*
 * Opens the referral-reward screen as the seed account and checks both of its pages. rewards logs
 * in, opens tab 2 of MainActivity, taps 推广奖励 (promotion rewards) and builds
 * PromotionRewardActivityV2 from the started intent. The first test waits until promotionFragment
 * lists 任务发布者 and the account's own rank reads 第N名. It then checks that at least one invite is
 * counted this month and that 规则 (rules) opens the rule screen. The second switches to page 1,
 * taps 领取 (claim) on a stage with 0% progress, and expects the row to stay unchanged.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;
import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 44: the referral-reward rankings from the invite tab: this month's invite rank, the rules, the friend stages. */
@RunWith(RobolectricTestRunner.class)
public class PromotionRewardTest {
    @Test
    public void theInviteRankListsTheInviterAndARuleScreenOpens() throws Exception {
        PromotionRewardActivityV2 reward = rewards();
        TextView rank = reward.findViewById(R.id.invite_rank_tv), invited = reward.findViewById(R.id.invite_num_tv);
        // The rank label must read like "第3名" (3rd place); \d+ accepts any rank of one or more
        // digits.
        AppRunner.runUntil("the invite rank and one's own place", () -> AppRunner.texts(reward.promotionFragment.getView()).contains("任务发布者")
                && rank.getText().toString().matches("第\\d+名"), 10000);
        // parseInt throws on a non-numeric label, which also fails the test.
        assertTrue(Integer.parseInt(invited.getText().toString()) >= 1); // the seed friend joined this month
        AppRunner.tap(reward, "规则");
        assertEquals(V2RulePromotionRewardActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFriendStageNotReachedIsNotPaid() throws Exception {
        PromotionRewardActivityV2 reward = rewards();
        ((androidx.viewpager.widget.ViewPager) reward.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRunner.runUntil("the friend stages", () -> AppRunner.texts(reward.fissionFragment.getView()).contains("一级好友提现5人"), 10000);
        AppRunner.tap(reward, "领取");
        // A fixed run, since a refused claim leaves nothing to poll for.
        AppRunner.run(2000);
        // a paid stage would reload as 已领取
        assertTrue(AppRunner.texts(reward.fissionFragment.getView()).contains("一级好友提现5人 | 5元 | 0% | 领取"));
    }

    /** Logged in as the seed inviter, from the invite tab to the reward rankings. */
    private static PromotionRewardActivityV2 rewards() throws Exception {
        AppRunner.serve();
        // Logged in before MainActivity is built, so the main screen starts with this account.
        AppRunner.accountLogin("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.showTab(2);
        AppRunner.run(500);
        AppRunner.tap(main, "推广奖励");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionRewardActivityV2.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PromotionRewardActivityV2.class, next).setup().visible().get();
    }
}
