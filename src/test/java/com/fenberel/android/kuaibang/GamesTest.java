/*
 * Covers the game entry points. cards() waits on the game page hosted in MoreGameActivity until
 * its empty view hides, which happens once the switches have loaded. Each card then starts its
 * third-party ad-wall activity with the user's id, or shows a toast. The game page fragment is
 * checked to carry the same id, and the reward screen's earn button is checked to move an already
 * built main screen to its games tab. Other tests change the GameSwith and ShowGame configs to
 * hide a card or the tab, and check that each entry sends a logged-out user to phone login.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.home.HomeFragment2;

import com.duoyou.ad.sdk.WebViewActivity;
import com.pceggs.workwall.AdListActivity;
import com.xianwan.sdklibrary.page.XWPageFragment;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.v2.activity.MoreGameActivity;
import com.zx.core.code.v2.activity.UserRewardActivityV2;
import com.zx.core.code.v2.activity.V2GameActivity;
import com.zx.core.code.v2.fragment.V2GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 19: the game cards, switched by the GameSwith config, open the ad walls for the logged-in user; the games tab, switched by ShowGame. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    static View cards(MoreGameActivity m) throws Exception {
        HomeFragment2 f = (HomeFragment2) m.getSupportFragmentManager().findFragmentById(R.id.container);
        // A GONE emptyView is the sign that the switch config has arrived and the cards have been
        // set up.
        AppRunner.runUntil("the game switches", () -> f.getView() != null && f.getView().findViewById(R.id.emptyView).getVisibility() == View.GONE, 10000);
        return f.getView();
    }

    @Test
    public void theCardsOpenTheWallsForTheLoggedInUser() throws Exception {
        RealNameTest.login(AppRunner.serve(), "13900000191");
        String me = App.userInfo.getId();
        MoreGameActivity m = Robolectric.buildActivity(MoreGameActivity.class).setup().visible().get();
        View cards = cards(m);
        cards.findViewById(R.id.dy).performClick();
        // Each card starts its wall with the logged-in user's id under the userId extra.
        Intent dy = shadowOf(m).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), dy.getComponent().getClassName());
        assertEquals(me, dy.getStringExtra("userId"));
        cards.findViewById(R.id.xgw).performClick();
        Intent eggs = shadowOf(m).getNextStartedActivity();
        assertEquals(AdListActivity.class.getName(), eggs.getComponent().getClassName());
        assertEquals(me, eggs.getStringExtra("userId"));
        cards.findViewById(R.id.xw).performClick();
        // The xw card starts nothing and only shows a toast.
        assertEquals("简单游戏暂不可用", ShadowToast.getTextOfLatestToast());

        V2GameActivity game = Robolectric.buildActivity(V2GameActivity.class).setup().visible().get();
        AppRunner.run(300);
        V2GameFragment page = (V2GameFragment) game.getSupportFragmentManager().findFragmentById(R.id.content_ll);
        // The embedded page fragment's config holds the same user id the cards pass.
        assertEquals(me, ((XWPageFragment) page.pageFragment).config.userId);
        assertTrue(AppRunner.texts(game.getWindow().getDecorView()).contains("简单游戏"));

        // the game ranking's 去赚钱 switches the main screen to its games tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The main screen is built first, so it already exists when the reward screen's button
        // posts the tab switch.
        UserRewardActivityV2 reward = Robolectric.buildActivity(UserRewardActivityV2.class).setup().visible().get();
        AppRunner.tap(reward, "游戏奖励");
        reward.gameRewardFragment.getView().findViewById(R.id.now_make_money_tv).performClick();
        AppRunner.run(300);
        // Bottom bar item 3 is the games tab, and it hosts the same HomeFragment2 class as
        // MoreGameActivity.
        assertEquals(3, main.bottomBar.getCurrentItem());
        assertTrue(main.fragments[3] instanceof HomeFragment2);
    }

    @Test
    public void theGameSwitchHidesACard() throws Exception {
        StubServer server = AppRunner.serve();
        // config() returns the previous value, which the finally block restores so later tests see
        // the original switches. In this JSON, 0 hides the dy card and 1 shows the xw card.
        String old = server.config("GameSwith", "{\"xw\":1,\"dy\":0,\"xgw\":1}");
        try {
            View cards = cards(Robolectric.buildActivity(MoreGameActivity.class).setup().visible().get());
            assertEquals(View.GONE, cards.findViewById(R.id.dy).getVisibility());
            assertEquals(View.VISIBLE, cards.findViewById(R.id.xw).getVisibility());
            server.config("ShowGame", "{\"showGame\":\"0\"}"); // the main screen of a start then has no games tab
            // launch() builds a new main screen, so the changed ShowGame value is read during its
            // start.
            assertEquals(View.GONE, AppRunner.launch().bottomBar.getItem(3).getVisibility());
        } finally {
            server.config("GameSwith", old);
        }
    }

    @Test
    public void withoutLoginTheCardsAndTheGamePageAskForIt() throws Exception {
        AppRunner.serve();
        MoreGameActivity m = Robolectric.buildActivity(MoreGameActivity.class).setup().visible().get();
        cards(m).findViewById(R.id.dy).performClick();
        // With no session, tapping a card opens phone login instead of the wall.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        V2GameActivity game = Robolectric.buildActivity(V2GameActivity.class).setup().visible().get();
        AppRunner.run(300);
        // Without login the game page shows a login prompt, and its button leads to phone login.
        assertTrue(AppRunner.texts(game.getWindow().getDecorView()).contains("您还有登录哦~"));
        AppRunner.tap(game, "去登录");
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
