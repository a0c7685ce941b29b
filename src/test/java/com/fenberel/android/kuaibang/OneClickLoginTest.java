/*
 * Covers both one-click login paths. After launch AppFlags.flagTwo must be false, and then tapping
 * 我的任务 (my tasks) on tab 4 starts PhoneLoginActivity for SMS login. In the second test the stub
 * server maps a token to a phone number, and ResultActivity is built with a loginResult JSON extra
 * holding that token. The test waits for it to start MainActivity and checks that App.userInfo now
 * carries that phone.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.service.oss.AppFlags;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.v2.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: one-click login is unavailable (ShanYan reports so at start), so a login request opens the SMS login screen. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {
    @Test
    public void unavailableOneClickFallsBackToSmsLogin() throws Exception {
        MainActivity main = AppRunner.launch();
        // The fallback to SMS login is only taken while this flag is false.
        assertFalse(AppFlags.flagTwo);
        main.showTab(4);
        AppRunner.run(500);
        AppRunner.tap(main, "我的任务");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The token the authorization page would hand over is exchanged by ResultActivity for a session. */
    @Test
    public void aCarrierTokenLogsInThroughResultActivity() throws Exception {
        AppRunner.serve().registerOneClickToken("tok-1", "13800000002");
        Intent in = new Intent().putExtra("loginResult", "{\"token\":\"tok-1\"}");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, in).setup().get();
        Intent[] main = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the one the
        // condition sees is kept in this one-slot array; a lambda can only write to an effectively
        // final local through such a holder.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(result).getNextStartedActivity()) != null, 10000);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals("13800000002", App.userInfo.getPhone());
    }
}
