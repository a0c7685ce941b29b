/*
 * Drives the account login screen twice against the stub server. The first try uses a wrong
 * password, and no next screen may start within three seconds of app time. The second try uses the
 * seed password and waits until the main screen's intent appears and the saved phone matches. Both
 * tries share one activity, so the second click runs on whatever state the refusal left.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: log in with account and password; a wrong password is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        AppRunner.serve();
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        login.etAccount.setText("13800000002");
        login.etPassword.setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        AppRunner.run(3000);
        assertNull(shadowOf(login).getNextStartedActivity());

        login.etPassword.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        Intent[] main = new Intent[1];
        // The one-element array keeps the intent the lambda popped, because getNextStartedActivity
        // consumes it and a second call would find nothing.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(login).getNextStartedActivity()) != null, 10000);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals("13800000002", App.userInfo.getPhone());
    }
}
