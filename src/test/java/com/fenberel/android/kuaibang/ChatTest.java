/*
 * Runs IM chat between two seed users through the app's own screens, against the stub server that
 * also stores the messages. signIn logs out and logs in afresh, waiting until the IM layer reports
 * the same user, so a test can switch sides partway through. Chats are opened through AppHelper
 * from a plain host activity, and the chat screen is built from the intent that call starts. The
 * tests check that messages reach the other side's list with an unread count, that a block stops
 * delivery, that a shared task arrives as a card, and that a remade chat keeps its latest contact.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.model.Task;
import app.share.AppHelper;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.zx.core.code.activity.BlacklistActivity;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.MsgActivity;
import com.zx.core.code.activity.MsgNoticeActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.VerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Job 46: IM chat. A worker writes to a task's publisher from the task (the call TaskDetailsActivity's
 * "send_msg" makes); the publisher sees the conversation with its unread count and reads it in the chat.
 * Rule: someone who blocked you receives nothing from you.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /** Logs in on the SMS-code screen, as a person does; the app logs in to IM on the way. */
    static void signIn(StubServer server, String phone) throws Exception {
        // Logging out first drops the other side's session, so the waits below cannot be met by
        // the previous user.
        AppUtils.logout();
        // The old code is kept so the wait accepts only a code sent for this login.
        String old = server.lastSmsCode(phone);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("tel", phone);
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, i).setup().get();
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(old), 10000);
        verify.et_code.setText(server.lastSmsCode(phone));
        AppRunner.tap(verify, "确定");
        // The user's id must also equal TUIKit's login user, which shows that the IM login
        // finished, not only the app's.
        AppRunner.runUntil("the IM login", () -> App.userInfo != null && phone.equals(App.userInfo.getPhone())
                && App.userInfo.getId().equals(TUIKit.getLoginUser()), 10000);
        verify.finish();
        // Draining the started intents leaves the queue empty, so later getNextStartedActivity
        // calls see only what the chat screens start.
        while (shadowOf(verify).getNextStartedActivity() != null) {
            // the main screen the login opened
        }
    }


    static String id(StubServer server, String phone) {
        return String.valueOf(server.user(phone).get("id"));
    }

    static ChatActivity open(Activity from) {
        // Each call consumes the next started intent, which must be for a chat screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, next).setup().visible().get();
    }

    /** The worker's chat with the publisher of the first hall task, opened from that task. */
    static ChatActivity chatFromTask(StubServer server) throws Exception {
        // The task is the first on page 1 of the hall, so the chat refers to a real task and its
        // publisher.
        Task task = MyTaskTest.api().getTaskDetail("" + MyTaskTest.api().listHallTasks(1, null, 25, 1).blockingFirst().getData().get(0).getId())
                .blockingFirst().getData().task;
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openChatWithTask(details, "" + task.getUserId(), task, 2);
        ChatActivity chat = open(details);
        // The wait ends once the chat shows its fixed notice text, which appears only after the
        // screen has loaded.
        AppRunner.runUntil("the chat", () -> AppRunner.texts(chat.getWindow().getDecorView()).contains("谨防诈骗"), 10000);
        return chat;
    }

    static void send(ChatActivity chat, String text) {
        InputLayout input = chat.chatFragment.mChatLayout.getInputLayout();
        input.getInputText().setText(text);
        input.getSendButton().performClick();
    }

    /** Waits until the server holds a message with this text, or of this type (a sent message shows before its answer comes). */
    static void stored(StubServer server, String text) throws InterruptedException {
        // Plain messages match on their text; the task card matches on its type, custom.
        AppRunner.runUntil("\"" + text + "\" on the server", () -> {
            try {
                // rows reads the store by reflection, so its checked exception is turned into a
                // test failure.
                return server.rows("messages").stream().anyMatch(m -> text.equals(m.get("text")) || text.equals(m.get("type")));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    static View findText(View v, String text) {
        // Unlike AppRunner's search, this matches part of the text and ignores visibility.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWorkersMessageReachesThePublishersListAndChat() throws Exception {
        StubServer server = AppRunner.serve();
        signIn(server, "13800000002");
        ChatActivity chat = chatFromTask(server);
        AppRunner.tap(chat, "发送任务");
        stored(server, "custom");
        send(chat, "你好，请问截图要包含什么");
        // No ! may show; a refused send leaves that mark next to its text, as
        // aBlockedSendersMessageIsRefused checks.
        AppRunner.runUntil("both sent", () -> chat.chatFragment.mChatLayout.getMessageLayout().getCount() >= 4
                && !AppRunner.texts(chat.getWindow().getDecorView()).contains("!"), 10000);
        stored(server, "你好，请问截图要包含什么");
        chat.finish();

        signIn(server, "13800000001");
        MsgNoticeActivity centre = Robolectric.buildActivity(MsgNoticeActivity.class).setup().visible().get();
        AppRunner.tap(centre, "消息");
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), next.getComponent().getClassName());
        MsgActivity list = Robolectric.buildActivity(MsgActivity.class, next).setup().visible().get();
        AppRunner.runUntil("the conversation", () -> list.conversationListLayout.getListView().getChildCount() == 1, 10000);
        String row = AppRunner.texts(list.conversationListLayout.getListView().getChildAt(0));
        // The row starts with the worker's name and last text and ends with an unread count of 2.
        assertTrue(row, row.startsWith("做任务的人 | 你好，请问截图要包含什么 | ") && row.endsWith(" | 2 |"));

        // performItemClick runs the list's click handler as a tap would, which starts the chat.
        list.conversationListLayout.getListView().performItemClick(list.conversationListLayout.getListView().getChildAt(0), 0, 0);
        ChatActivity read = open(list);
        AppRunner.runUntil("the messages", () -> AppRunner.texts(read.getWindow().getDecorView()).contains("你好，请问截图要包含什么"), 10000);
        assertEquals("做任务的人", read.chatFragment.title_tv.getText().toString());
        findText(read.getWindow().getDecorView(), "点击查看任务").performClick();
        assertEquals(TaskDetailsActivity.class.getName(), shadowOf(read).getNextStartedActivity().getComponent().getClassName());
        AppRunner.run(300); // the chat's im/read is answered before the list loads again

        MsgActivity again = Robolectric.buildActivity(MsgActivity.class).setup().visible().get();
        AppRunner.runUntil("the read conversation", () -> again.conversationListLayout.getListView().getChildCount() == 1, 10000);
        // A freshly loaded list must no longer end with the count of 2 once the chat has been
        // read.
        assertTrue(!AppRunner.texts(again.conversationListLayout.getListView().getChildAt(0)).endsWith("| 2 |"));
    }

    @Test
    public void aBlockedSendersMessageIsRefused() throws Exception {
        StubServer server = AppRunner.serve();
        signIn(server, "13800000002");
        ChatActivity chat = chatFromTask(server);
        AppRunner.tap(chat, "黑名单");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(BlacklistActivity.class.getName(), next.getComponent().getClassName());
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class, next).setup().visible().get();
        AppRunner.runUntil("the publisher's profile", () -> AppRunner.texts(blacklist.getWindow().getDecorView()).contains("任务发布者 | 加入"), 10000);
        AppRunner.tap(blacklist, "加入");
        // The button turns from 加入 to 移除 once the block is stored.
        AppRunner.runUntil("the blacklist row", () -> AppRunner.texts(blacklist.getWindow().getDecorView()).contains("任务发布者 | 移除"), 10000);
        chat.finish();

        signIn(server, "13800000001");
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openChat(task, id(server, "13800000002"), "做任务的人", 2, null);
        ChatActivity reply = open(task);
        send(reply, "请按步骤截图");
        AppRunner.runUntil("the refusal", () -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The refused message stays on screen marked with !.
        assertTrue(AppRunner.texts(reply.getWindow().getDecorView()).contains("! | 请按步骤截图"));
    }

    @Test
    public void aTaskSharedToAContactIsSentAsACard() throws Exception {
        StubServer server = AppRunner.serve();
        signIn(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openChat(host, id(server, "13800000002"), "做任务的人", 0, null);
        ChatActivity first = open(host);
        // This first message creates the conversation, so the share picker below has exactly one
        // row.
        send(first, "你好");
        AppRunner.runUntil("the first message", () -> !AppRunner.texts(first.getWindow().getDecorView()).contains("!")
                && first.chatFragment.mChatLayout.getMessageLayout().getCount() >= 2, 10000);
        stored(server, "你好");
        first.finish();

        Task task = MyTaskTest.api().getTaskDetail("" + MyTaskTest.api().listHallTasks(1, null, 25, 1).blockingFirst().getData().get(0).getId())
                .blockingFirst().getData().task;
        // type 1 with a task turns the message list into a contact picker for sharing, as its
        // title shows.
        Intent share = new Intent(host, MsgActivity.class).putExtra("type", 1).putExtra("task", task);
        MsgActivity contacts = Robolectric.buildActivity(MsgActivity.class, share).setup().visible().get();
        assertEquals("选择您要分享的联系人", contacts.title_tv.getText().toString());
        AppRunner.runUntil("the contact", () -> contacts.conversationListLayout.getListView().getChildCount() == 1, 10000);
        contacts.conversationListLayout.getListView().performItemClick(contacts.conversationListLayout.getListView().getChildAt(0), 0, 0);
        assertTrue(contacts.isFinishing());
        ChatActivity chat = open(contacts);
        AppRunner.runUntil("the task card", () -> findText(chat.getWindow().getDecorView(), "点击查看任务") != null
                && !AppRunner.texts(chat.getWindow().getDecorView()).contains("!"), 10000);
        assertTrue(AppRunner.texts(chat.getWindow().getDecorView()).contains(task.getTitle()));
        stored(server, "custom");
        MsgActivity list = Robolectric.buildActivity(MsgActivity.class).setup().visible().get();
        AppRunner.runUntil("the card as the last message", () -> list.conversationListLayout.getListView().getChildCount() == 1
                && AppRunner.texts(list.conversationListLayout.getListView().getChildAt(0)).contains("[任务]" + task.getTitle()), 10000);
    }

    /** A chat opened again on another contact keeps that contact when the screen is made anew, as on turning the device. */
    @Test
    public void aChatOpenedOnAnotherContactKeepsItWhenRecreated() throws Exception {
        StubServer server = AppRunner.serve();
        signIn(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.openChat(host, id(server, "13800000002"), "做任务的人", 0, null);
        // setup() brings the first chat up on the first contact's intent.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AppHelper.openChat(host, id(server, "13800000003"), "第三人", 0, null);
        // newIntent hands the second contact to the running screen.
        chat.newIntent(shadowOf(host).getNextStartedActivity());
        // the platform makes the screen anew from the intent it holds, which Robolectric's recreate() does not
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.pause().stop().destroy().get().getIntent()).setup().get();
        assertEquals(id(server, "13800000003"), again.chatFragment.chatInfo.getId());
    }
}
