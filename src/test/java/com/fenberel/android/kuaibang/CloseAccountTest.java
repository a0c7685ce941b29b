/*
 * Drives account closing through Robolectric against the stub server. check() walks from the
 * security screen to the cancellation screen, ticks the agreement and waits for the server's
 * verdict dialog, and both tests start from it. The success path goes on to the SMS code screen,
 * types the code the stub server recorded for the phone, and checks the user's server-side state
 * and the cleared session. The refusal path checks that a user with a balance gets no way forward
 * and keeps state 0. Each test starts the stub server and logs in before calling check().
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.v2.activity.LogoutActivity;
import com.zx.core.code.v2.activity.LogoutCodeActivity;
import com.zx.core.code.v2.activity.SecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 38: close the account: the server's conditions check, then the SMS code confirms the request. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountTest {
    /** Opens the cancellation screen from the security menu, agrees and asks for the check; the answer is the latest dialog. */
    private static LogoutActivity check() throws Exception {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        RealNameTest.click(security.findViewById(R.id.logout));
        // Nothing is really launched: Robolectric only records the intent, and the test builds
        // LogoutActivity from it by hand.
        Intent next = shadowOf(security).getNextStartedActivity();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, next).setup().get();
        // Waits for the terms text to load, so the checkbox and button are in their loaded state
        // before any click.
        AppRunner.runUntil("the cancellation terms", () -> AppRunner.texts(logout.findViewById(R.id.tips_tv)).contains("注销后"), 10000);
        // The confirm button stays disabled until the agreement box is ticked, which is checked
        // here before the tick.
        assertFalse(logout.findViewById(R.id.confirm_tv).isEnabled());
        RealNameTest.click(logout.findViewById(R.id.check_iv));
        RealNameTest.click(logout.findViewById(R.id.confirm_tv));
        // Whether the account may close or not, the server's answer comes as an AlertDialog, and
        // callers read it from ShadowDialog.getLatestDialog().
        AppRunner.runUntil("the check", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        return logout;
    }

    @Test
    public void accountIsClosedWithTheSmsCode() throws Exception {
        StubServer server = AppRunner.serve();
        // null asks for a new user; the returned phone is the key for the SMS and state lookups
        // below.
        String phone = RealNameTest.login(server, null);
        LogoutActivity logout = check();
        // Confirming the check dialog should start the code screen.
        RealNameTest.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(logout).getNextStartedActivity();
        assertEquals(LogoutCodeActivity.class.getName(), next.getComponent().getClassName());

        LogoutCodeActivity code = Robolectric.buildActivity(LogoutCodeActivity.class, next).setup().get();
        // The stub server keeps the SMS code it sends, so polling until it is non-null avoids
        // reading before the code request has gone out.
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(phone) != null, 10000);
        code.et_code.setText(server.lastSmsCode(phone));
        // The confirm button enables once a code has been typed.
        assertTrue(code.confirm_tv.isEnabled());
        RealNameTest.click(code.confirm_tv);
        // Requiring isShowing skips the already dismissed check dialog, which stays the latest
        // dialog until a new one appears.
        AppRunner.runUntil("the request accepted", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        // After an accepted request the user's server-side state must read 2, while the refusal
        // test expects 0.
        assertEquals(2, RealNameTest.user(server, phone, "state"));
        // The negative button must lead to MainActivity and leave no user in the session.
        RealNameTest.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertNull(App.userInfo);
    }

    @Test
    public void accountWithMoneyCannotBeClosed() throws Exception {
        StubServer server = AppRunner.serve();
        // A seeded account that this test relies on to hold a balance.
        String phone = RealNameTest.login(server, "13800000001");
        check();
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refusal.getWindow().getDecorView()).contains("账户仍有余额"));
        // With no visible positive button, the refusal offers no path to the code screen.
        assertFalse(refusal.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        assertEquals(0, RealNameTest.user(server, phone, "state"));
    }
}
