/*
 * Logs in with an SMS code from start to finish against the stub server: the phone screen sends
 * the number and starts the code screen, the test reads the code the server issued for that phone,
 * types it in and confirms. Login counts as done when MainActivity is started and App.userInfo
 * holds the same phone.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.VerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 2: log in with the SMS code the server sends, then the main screen opens with the session saved. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Test
    public void theSentCodeLogsIn() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = "13800000001";
        // setup() runs the login screen through resume so its views and taps are live.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.et_tel.setText(phone);
        AppRunner.tap(login, "登录");
        // Tapping login starts the code screen at once, so its intent can be read straight after
        // the tap.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());

        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, next).setup().get();
        // The code is sent once the code screen starts, so the test waits up to 10 s for the
        // server to have it.
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(phone) != null, 10000);
        verify.et_code.setText(server.lastSmsCode(phone));
        AppRunner.tap(verify, "确定");
        Intent[] main = new Intent[1];
        // The lambda stores the started intent in a one-slot array; the wait ends as soon as the
        // code screen starts any activity.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(verify).getNextStartedActivity()) != null, 10000);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The saved session is checked through App.userInfo, which must hold the phone that logged
        // in.
        assertEquals(phone, App.userInfo.getPhone());
    }
}
