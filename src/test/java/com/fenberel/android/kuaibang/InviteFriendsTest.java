/*
 * Tests the invite tab, sharing, the poster screen and the red packet paid for a friend's passed
 * order. inviteTab() starts the stub server, optionally logs in, grants storage permission and
 * shows tab 2. redPacket() waits for a showing RedPacketDialog. The sharing test closes the
 * packet, checks the invite code, shares, and checks the saved poster file, the copied link and
 * the server's record of the share. It then checks that the third poster's QR code encodes that
 * same link. passOrderOfFriend() calls the server directly so the seed friend takes, submits and
 * gets one order passed, which earns the inviter a packet worth 0.50.
 */
package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.AppRunner.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.dialog.RedPacketDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.util.CodeUtils;
import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PostersActivity;
import com.zx.core.code.activity.WebViewActivity;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import share.config.ShareConfig;

/** Job 41: the invite tab, sharing a poster to WeChat, the poster screen, and the red packet a friend's first passed order gives. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @Test
    public void weChatShareSavesThePosterCopiesTheLinkAndIsLogged() throws Exception {
        MainActivity main = inviteTab("13800000001");
        // The packet dialog opens over the invite tab and is closed before the rest of the tab is
        // used.
        RedPacketDialog packet = redPacket();
        packet.findViewById(R.id.close_iv).performClick();
        // The " |" pieces are removed from the collected text before comparing.
        assertEquals("我的邀请码是：1001", AppRunner.texts(main.findViewById(R.id.invite_code_tv)).replace(" |", ""));
        File poster = new File(ShareConfig.shareDir, "fenxiang.jpg");
        // The old poster is deleted first, so the file only exists if this share wrote it.
        poster.delete();
        AppRunner.tap(main, "微信");
        AppRunner.runUntil("the saved poster", poster::exists, 10000);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = "http://127.0.0.1:" + AppRunner.server().port() + "/share/1001"; // the server's link base and the user's id
        // The copied text only has to end with the link; any text in front of it is not checked.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));
        // Scans the newcomer items as the server reports them: the share item has type 2 and must
        // have left the UN_COMPLETE status.
        boolean shared = false;
        for (JsonElement e : call("user/freshUser/listAllTask", App.uuid).getAsJsonArray()) // the newcomer item "share" counts logged shares
            shared |= e.getAsJsonObject().get("type").getAsInt() == 2 && !"UN_COMPLETE".equals(e.getAsJsonObject().get("status").getAsString());
        assertTrue(shared);

        main.findViewById(R.id.qrcode_iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostersActivity.class.getName(), next.getComponent().getClassName());
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class, next).setup().visible().get();
        // The wait is longer here because three poster bitmaps are drawn before the adapter is
        // set.
        AppRunner.runUntil("the three posters", () -> posters.postersFragment.recyclerView.getAdapter() != null, 20000);
        assertEquals(3, posters.postersFragment.recyclerView.getAdapter().getItemCount());
        assertEquals(540, posters.postersFragment.bitmaps[2].getWidth());
        // The third poster is 540 pixels wide, and its QR code decodes to the same link that was
        // copied to the clipboard.
        assertEquals(link, CodeUtils.parseQRCode(posters.postersFragment.bitmaps[2]));
    }

    /** A poster that cannot be written (a folder holds its file name) is reported as not saved. */
    @Test
    public void aPosterThatCannotBeWrittenIsReportedAsNotSaved() throws Exception {
        MainActivity main = inviteTab("13800000001");
        AppRunner.runUntil("the invite tab", () -> main.findViewById(R.id.qrcode_iv) != null, 10000);
        main.findViewById(R.id.qrcode_iv).performClick();
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("the three posters", () -> posters.postersFragment.recyclerView.getAdapter() != null, 20000);
        File taken = new File(posters.postersFragment.imageDir, "poster.png");
        taken.delete();
        // A folder at the poster's file path makes the write fail. mkdirs must succeed for that to
        // hold, and the finally block removes the folder again so later saves can work.
        assertTrue(taken.mkdirs());
        try {
            PublishTaskTest.click(posters.findViewById(R.id.save_layout));
            // The wait is for any toast about saving, then the exact failure text is asserted.
            AppRunner.runUntil("the save result", () -> AppRunner.lastToast().contains("保存"), 10000);
            assertEquals("保存失败！", AppRunner.lastToast());
        } finally {
            taken.delete();
        }
    }

    @Test
    public void theLeaderLinkOpensItsPageBeforeLogin() throws Exception {
        // Passing null skips the account login.
        MainActivity main = inviteTab(null);
        AppRunner.run(500);
        TextView rule = main.findViewById(R.id.invite_reward_rule2_tv);
        Spanned text = (Spanned) rule.getText();
        // Drains every intent started so far, so the next one read comes from the span click
        // alone.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The first clickable span in the rule text is clicked directly, as a tap on the link
        // would be.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rule);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("#/pages/invitation/leader?token="));
    }

    @Test
    public void aFriendsPassedOrderGivesARedPacketToOpen() throws Exception {
        AppRunner.serve();
        AppRunner.accountLogin("13800000001");
        String inviter = App.uuid;
        passOrderOfFriend(inviter);
        // The balance is read before the packet is opened, so the payout can be checked as an
        // exact difference.
        BigDecimal before = call("user/getUserInfo", inviter).getAsJsonObject().get("earnMoney").getAsBigDecimal();
        inviteTab(null);
        RedPacketDialog packet = redPacket();
        TextView button = packet.findViewById(R.id.btn_tv);
        // The button changes to the open text once the server reports a packet waiting.
        AppRunner.runUntil("a packet to open", () -> "拆红包".contentEquals(button.getText()), 10000);
        packet.findViewById(R.id.btn_layout).performClick();
        TextView total = packet.findViewById(R.id.total_money_tv);
        AppRunner.runUntil("the opened packet", () -> total.getText().toString().startsWith("您本次共拆1个红包"), 10000);
        assertEquals("0.50元", ((TextView) packet.findViewById(R.id.depict_tv)).getText().toString());
        // Opening one packet adds exactly 0.50 to the inviter's earnMoney.
        assertEquals(before.add(new BigDecimal("0.50")), call("user/getUserInfo", inviter).getAsJsonObject().get("earnMoney").getAsBigDecimal());
    }

    /** The main screen on its invite tab, logged in as phone (or as now when null), storage granted as the share asks. */
    private static MainActivity inviteTab(String phone) throws Exception {
        AppRunner.serve();
        // null leaves the session as it is.
        if (phone != null) AppRunner.accountLogin(phone);
        // The share saves the poster to storage, so write permission is granted in advance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tab 2 is the invite tab.
        main.showTab(2);
        return main;
    }

    private static RedPacketDialog redPacket() throws Exception {
        // A one-element array lets the lambda store its find.
        RedPacketDialog[] found = new RedPacketDialog[1];
        AppRunner.runUntil("the red packet dialog", () -> {
            // All shown dialogs are scanned, and the last showing RedPacketDialog in the list is
            // kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof RedPacketDialog && d.isShowing()) found[0] = (RedPacketDialog) d;
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    /** The seed friend (invited by 13800000001) takes one of the inviter's tasks, submits it, and the inviter passes it. */
    private static void passOrderOfFriend(String inviter) throws Exception {
        // Logs in the seed friend through the web login, passing appKey and credentials as given,
        // and keeps the returned uuid for the calls below.
        String friend = call("user/loginForWeb?appKey=13569842&account=13800000002&credentials=E1DB6F0379E148A24BE84916D1457BD0", null)
                .getAsJsonObject().get("uuid").getAsString();
        for (JsonElement t : call("task/v2/homeList?current=1&size=50", friend).getAsJsonArray()) {
            String id = t.getAsJsonObject().get("id").getAsString();
            // Only a task whose check returns -1 is taken; all others are skipped.
            if (call("task/fetch/check/" + id, friend).getAsInt() != -1) continue;
            String order = call("task/fetch/" + id, friend).getAsString();
            call("task/submit?orderId=" + order + "&content=done", friend);
            // reject=false passes the order as the inviter, which is the event that earns the
            // packet.
            call("task/confirm/" + order + "?reject=false", inviter);
            return;
        }
        // Reached only when no listed task passes the check, so the test fails with a clear
        // message.
        throw new AssertionError("no task left for the friend");
    }
}
