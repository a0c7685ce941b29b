/*
 * Robolectric tests that log a user out in two ways against the stub server that AppRunner.serve
 * starts: by confirming 退出登录 in the settings screen, and by having the server ban the user. Both
 * tests first log in through loggedIn, which runs the SMS login screens and builds the
 * MainActivity that the verification screen starts. Tab 4 of the main screen holds the
 * AA_MyFragment, whose nickname reading 点击登录 is taken as the logged-out state.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.SettingActivity;
import com.zx.core.code.activity.VerificationCodeActivity;
import com.zx.core.code.fragment.AA_MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 7: logging out from the settings ends the session; a session the server dropped logs out too. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void logoutInTheSettingsEndsTheSession() throws Exception {
        MainActivity main = loggedIn(AppRunner.serve(), "13800000071");
        main.showTab(4);
        AppRunner.run(500);
        AppRunner.tap(main, "设置");
        // Robolectric records a started activity instead of launching it, so the settings screen
        // is built by hand from the intent that the tap on 设置 queued.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.tap(setting, "退出登录");
        ((OptionDialog) ShadowDialog.getLatestDialog()).confirmTv.performClick();
        // After the confirm, the session is gone from memory and from the stored SPUserInfo
        // preference, and the settings screen sends the user back to MainActivity.
        assertNull(App.userInfo);
        assertEquals("", AppUtils.getPreference(BaseApplication.instance, "SPUserInfo", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Lets the posted UI work run before the Mine tab's nickname is read.
        AppRunner.run(300);
        assertEquals("点击登录", ((AA_MyFragment) main.fragments[4]).nicknameTv.getText().toString());
    }

    @Test
    public void aSessionTheServerEndedLogsOut() throws Exception {
        StubServer server = AppRunner.serve();
        MainActivity main = loggedIn(server, "13800000072");
        main.showTab(4);
        AppRunner.run(500);
        server.banUser("13800000072", "违规", 1);
        // Leaving tab 4 and showing it again gives the Mine tab the chance to reload and meet the
        // ended session, and the wait below polls for the result.
        main.showTab(0);
        main.showTab(4);
        AA_MyFragment mine = (AA_MyFragment) main.fragments[4];
        AppRunner.runUntil("the logged-out Mine tab", () -> "点击登录".contentEquals(mine.nicknameTv.getText()), 10000);
        assertNull(App.userInfo);
    }

    /** Logs a phone in by SMS code as SmsLoginTest does and opens the main screen it leads to. */
    private static MainActivity loggedIn(StubServer server, String phone) throws Exception {
        VerificationCodeActivity verify = AppRunner.smsLogin(phone);
        Intent[] main = new Intent[1];
        // getNextStartedActivity returns null until the verification screen starts the next
        // screen, so each poll tries again. The one-element array carries the intent out of the
        // lambda, which can only capture effectively final locals.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(verify).getNextStartedActivity()) != null, 10000);
        // setup runs create, start and resume, and visible attaches the window so that the views
        // can be shown and tapped.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible().get();
    }
}
