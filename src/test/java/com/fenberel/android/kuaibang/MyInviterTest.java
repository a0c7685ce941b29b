/*
 * Robolectric tests of the inviter binding that follows an SMS login. smsLogin logs a phone in
 * through the app's screens and returns the MyInviterActivity intent among the starts it recorded,
 * or null if there is none. The new users 13900000043 and 13900000044 are offered the screen,
 * while 13800000002 is not. A MainActivity is built before each login and finished at the end of
 * each test.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MyInviterActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.VerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 43: a new session without an inviter is offered the bind screen, which binds the inviter's code once. */
@RunWith(RobolectricTestRunner.class)
public class MyInviterTest {
    @Test
    public void aNewUserIsOfferedTheScreenAndBindsTheInviter() throws Exception {
        AppRunner.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // A phone unknown to the server logs in as a new user without an inviter, so the bind
        // screen must be offered.
        Intent offer = smsLogin("13900000043");
        assertNotNull(offer);
        MyInviterActivity inviter = Robolectric.buildActivity(MyInviterActivity.class, offer).setup().visible().get();
        assertEquals("保存", inviter.save_btn.getText().toString());
        // 1002 is the code of an existing user, and after binding it becomes the user's parentId.
        inviter.edModify.setText("1002");
        AppRunner.tap(inviter, "保存");
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick(); // labelled 确定
        // The button reading 已绑定 is the sign that the server accepted the binding.
        AppRunner.runUntil("the bound inviter", () -> "已绑定".contentEquals(inviter.save_btn.getText()), 10000);
        assertEquals(Integer.valueOf(1002), App.userInfo.getParentId());
        assertEquals("1002", inviter.edModify.getText().toString());
        // After binding, the field is locked, so the code can only be bound once.
        assertFalse(inviter.edModify.isEnabled());
        main.finish();
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        AppRunner.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        MyInviterActivity inviter = Robolectric.buildActivity(MyInviterActivity.class, smsLogin("13900000044")).setup().visible().get();
        inviter.edModify.setText(App.userInfo.getId()); // one's own ID is no inviter
        AppRunner.tap(inviter, "保存");
        ShadowDialog.getLatestDialog().findViewById(R.id.right_tv).performClick();
        // Nothing on the screen changes on a refusal, so a fixed two seconds is run instead of
        // waiting for a change.
        AppRunner.run(2000);
        assertEquals("保存", inviter.save_btn.getText().toString());
        // The refusal leaves the user without a parentId.
        assertNull(App.userInfo.getParentId());
        main.finish();
    }

    @Test
    public void aUserWithAnInviterIsNotAsked() throws Exception {
        AppRunner.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // 13800000002 already has an inviter, so no bind screen is started.
        assertNull(smsLogin("13800000002"));
        main.finish();
    }

    /** Logs in by SMS code through the app's screens; the bind screen the main screen then starts, or null. */
    private static Intent smsLogin(String phone) throws Exception {
        StubServer server = AppRunner.serve();
        VerificationCodeActivity verify = AppRunner.smsLogin(phone);
        // Waits until the stored session belongs to this phone, not an earlier one.
        AppRunner.runUntil("the login", () -> App.userInfo != null && phone.equals(App.userInfo.getPhone()), 10000);
        // Gives the screens that follow the login time to be started.
        AppRunner.run(500);
        // Drains the recorded starts and returns the first MyInviterActivity intent. Any intents
        // read before it are used up, and if none matches the queue ends empty and null is
        // returned.
        for (Intent next; (next = shadowOf(verify).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MyInviterActivity.class.getName())) return next;
        return null;
    }
}
