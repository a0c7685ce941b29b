/*
 * Builds a two-level referral chain through direct API calls, then checks both levels in
 * PromotionFriendsActivity. The new user logs in by SMS: msgLogin, then checkMsg with the code the
 * stub server recorded, whose reply gives the uuid and id. It then binds 1002 as inviter. After
 * that the test logs in as the seed account and opens 我的好友 (my friends) from tab 2. The first page
 * must list 1002 as an apprentice (徒弟), and the second page, searched by the new user's id, must
 * list the new user as a grand-apprentice (徒孙).
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.AppRunner.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import app.ui.friend.PromoteFriendListFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PromotionFriendsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 42: my referred friends, first level (invited by me) and second level (invited by them). */
@RunWith(RobolectricTestRunner.class)
public class PromotionFriendsTest {
    @Test
    public void bothLevelsOfFriendsAreListed() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = "13900000042"; // a new user who binds the seed friend 1002 as inviter: the second level of 1001
        call("user/msgLogin?tel=" + phone, null);
        JsonObject user = call("user/checkMsg?tel=" + phone + "&code=" + server.lastSmsCode(phone), null).getAsJsonObject();
        String uuid = user.get("uuid").getAsString();
        // The bind request is the only one sent with the new user's uuid rather than null.
        call("user/myInvite?inviteId=1002", uuid);

        AppRunner.accountLogin("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.showTab(2);
        AppRunner.run(500);
        AppRunner.tap(main, "我的好友");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionFriendsActivity.class.getName(), next.getComponent().getClassName());
        PromotionFriendsActivity friends = Robolectric.buildActivity(PromotionFriendsActivity.class, next).setup().visible().get();
        AppRunner.runUntil("the first level", () -> AppRunner.texts(friends.fragments.get(0).getView()).contains("做任务的人 | ID:1002"), 10000);
        assertTrue(AppRunner.texts(friends.fragments.get(0).getView()).contains("徒弟"));
        // [1-9]\d* requires a whole number of at least one without leading zeros, so "累积新增（二级）：3人"
        // passes and a count of 0 fails.
        assertTrue(friends.total_promote_two_tv.getText().toString().matches("累积新增（二级）：[1-9]\\d*人"));
        friends.viewpager.setCurrentItem(1);
        // Lets the second page's fragment load before its search field is used.
        AppRunner.run(1000);
        PromoteFriendListFragment second = (PromoteFriendListFragment) friends.fragments.get(1);
        second.search_et.setText(user.get("id").getAsString()); // the list's search by user ID
        // Fires the search the way the keyboard's search key would.
        second.search_et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.runUntil("the second level", () -> AppRunner.texts(friends.fragments.get(1).getView()).contains("用户0042"), 10000);
        assertTrue(AppRunner.texts(friends.fragments.get(1).getView()).contains("徒孙"));
    }
}
