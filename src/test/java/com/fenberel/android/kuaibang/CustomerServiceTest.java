/*
 * Drives the support paths of the Mine tab against the stub server. writeToOnlineService() is the
 * shared route: it signs the second seed user in, opens the contact list from tab 4, taps the
 * online service and returns the message screen built from the started intent. The sending test
 * follows the message into the chat, then reopens MainActivity to find the same text in the fixed
 * support chat, and finally opens the business page. The empty test checks that whitespace alone
 * starts nothing.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.BusinessActivity;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.ContactUSActivity;
import com.zx.core.code.activity.CustomerServiceActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.v2.activity.EditMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 48: customer service. A message written to the online service from the contact list (the
 * Mine tab's 联系客服) opens that chat, and the fixed support chat of the Mine tab holds the same
 * conversation; the business contact page opens from the Mine tab with its image from the server.
 * Rule: an empty message is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Each screen is built by hand from the intent Robolectric recorded, since nothing is launched
     * for real; the caller must have started the stub server first.
     */
    static EditMsgActivity writeToOnlineService(StubServer server) throws Exception {
        ChatTest.signIn(server, "13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // showTab(4) selects the Mine tab, and the 300 ms run lets its content lay out before
        // tapping by text.
        main.showTab(4);
        AppRunner.run(300);
        AppRunner.tap(main, "联系客服");
        ContactUSActivity contact = Robolectric.buildActivity(ContactUSActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // The list counts as ready once its texts begin with the online service entry; a tap
        // before that could hit nothing.
        AppRunner.runUntil("the services", () -> AppRunner.texts(contact.getWindow().getDecorView()).startsWith("在线客服 | 任务、提现等问题咨询 | 联系客服"), 10000);
        AppRunner.tap(contact, "联系客服");
        // A one-element array lets the polling lambda store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        AppRunner.runUntil("the message screen", () -> (next[0] = shadowOf(contact).getNextStartedActivity()) != null, 10000);
        assertEquals(EditMsgActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(EditMsgActivity.class, next[0]).setup().visible().get();
    }

    @Test
    public void aMessageToTheOnlineServiceShowsInTheSupportChat() throws Exception {
        StubServer server = AppRunner.serve();
        EditMsgActivity write = writeToOnlineService(server);
        write.msgEt.setText("提现申请三天了还没到账");
        AppRunner.tap(write, "发送");
        Intent[] next = new Intent[1];
        AppRunner.runUntil("the chat", () -> (next[0] = shadowOf(write).getNextStartedActivity()) != null, 10000);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next[0]).setup().visible().get();
        AppRunner.runUntil("the sent message", () -> AppRunner.texts(chat.getWindow().getDecorView()).contains("提现申请三天了还没到账"), 10000);
        chat.finish();

        // A fresh MainActivity reaches the support chat, which must show the text sent through the
        // contact list, so both routes share one conversation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.showTab(4);
        AppRunner.run(300);
        AppRunner.tap(main, "在线客服");
        CustomerServiceActivity support = Robolectric.buildActivity(CustomerServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("the conversation", () -> AppRunner.texts(support.getWindow().getDecorView()).contains("提现申请三天了还没到账"), 10000);
        // The support screen's texts begin with its 在线客服 title.
        assertTrue(AppRunner.texts(support.getWindow().getDecorView()).startsWith("在线客服"));

        AppRunner.run(100);
        // The business entry is tapped on the same MainActivity, so its intent is read from main
        // and not from the support screen.
        AppRunner.tap(main, "商务合作");
        Intent business = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessActivity.class.getName(), business.getComponent().getClassName());
        BusinessActivity page = Robolectric.buildActivity(BusinessActivity.class, business).setup().visible().get();
        // The image comes from the server, so the test waits for a drawable instead of checking at
        // once.
        AppRunner.runUntil("the business image", () -> page.business_iv.getDrawable() != null, 10000);
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        StubServer server = AppRunner.serve();
        EditMsgActivity write = writeToOnlineService(server);
        // Only spaces: the rule treats whitespace-only text as empty.
        write.msgEt.setText("  ");
        AppRunner.tap(write, "发送");
        AppRunner.run(500);
        // No chat screen started and no progress dialog left showing: nothing was sent.
        assertNull(shadowOf(write).getNextStartedActivity());
        assertTrue(!write.progressDialog.dialog.isShowing());
    }
}
