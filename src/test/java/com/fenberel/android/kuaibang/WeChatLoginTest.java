/*
 * Tests two WeChat login paths. In the first, the app is launched through its consent, the Mine
 * tab's user area opens the login screen, and the WeChat button must start nothing because no
 * WeChat app can be resolved. In the second, the bind-phone screen is built with an openid, gets
 * an SMS code from the stub server and confirms. It must start the main screen with the bound
 * phone as the logged-in user.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.util2.AppUtils;

import com.zx.core.code.activity.LoginActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.fragment.AA_MyFragment;
import com.zx.core.code.v2.activity.V2LoginBindTelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 5: without the WeChat app the SDK refuses the login request; the bind-phone screen binds an openid and logs in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Test
    public void withoutWeChatTheLoginRequestIsRefused() throws Exception {
        // A fresh launch has no session, so the user area leads to the login screen.
        MainActivity main = AppRunner.launch();
        main.showTab(4);
        AppRunner.run(500);
        ((AA_MyFragment) main.fragments[4]).userLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // With activity checks on, starting an activity no installed package handles fails as it
        // would on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: no WeChat app to open
        AppRunner.tap(login, "微信登录");
        AppRunner.run(500);
        // Nothing was started from the login screen, and the SDK itself reports no WeChat app.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppUtils.wxApi.isWXAppInstalled());
        assertFalse(AppUtils.sendWeChatLogin());
    }

    @Test
    public void theBindPhoneScreenBindsTheOpenidAndLogsIn() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = "13800000081";
        // The openid extra is what the bind screen binds to the phone.
        Intent in = new Intent().putExtra("openid", "wx_bindtest");
        V2LoginBindTelActivity bind = Robolectric.buildActivity(V2LoginBindTelActivity.class, in).setup().get();
        ((EditText) bind.findViewById(R.id.et_tel)).setText(phone);
        AppRunner.tap(bind, "获取验证码");
        // The code is read from the stub server once its SMS request has arrived.
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(phone) != null, 10000);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        AppRunner.tap(bind, "确定");
        Intent[] main = new Intent[1];
        // The array lets the lambda store the intent it found while polling.
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(bind).getNextStartedActivity()) != null, 10000);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // App.userInfo carries the phone, so the bind logged in as that number.
        assertEquals(phone, App.userInfo.getPhone());
    }
}
