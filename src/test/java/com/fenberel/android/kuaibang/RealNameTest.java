/*
 * Tests identity binding. A new user logs in by SMS code and fills the real-name or Alipay form;
 * the test then reads what the stub server stored for that phone and what the app's user info
 * shows. login drains the activities the login started, so later getNextStartedActivity calls see
 * only new screens. An ID number that is refused leaves the server's real name unset.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.VerificationCodeActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;
import com.zx.core.code.v2.activity.V2BindRealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import stubserver.StubServer;

/** Job 34: real-name verification, then an Alipay account bound to that name. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /** Logs in by SMS code through the app's login screens (a new user when phone is null); returns the phone. */
    static String login(StubServer server, String phone0) throws Exception {
        // Without a phone, a random one is made: 10000000 + nextInt(89999999) lies in
        // 10000000..99999998, so "139" plus eight digits gives an eleven-digit number.
        String phone = phone0 != null ? phone0 : "139" + (10000000 + new Random().nextInt(89999999));
        VerificationCodeActivity verify = AppRunner.smsLogin(phone);
        // Login counts as done only when App.userInfo holds this phone, not just any user.
        AppRunner.runUntil("the login", () -> App.userInfo != null && phone.equals(App.userInfo.getPhone()), 10000);
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // application's queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen the login opened
        }
        return phone;
    }

    /** A tap as a person makes it: some time passes before the next one (the app ignores taps closer than 200 ms). */
    static void click(android.view.View v) {
        v.performClick();
        // idleFor advances the looper clock by 300 ms and runs the tasks that fall due in that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /**
     * Reads one field of the server's record for that phone; the value is null when the field was
     * never set.
     */
    static Object user(StubServer server, String phone, String key) {
        return server.user(phone).get(key);
    }

    @Test
    public void realNameIsBound() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = login(server, null);
        Robolectric.buildActivity(MainActivity.class).setup(); // the main screen, which reloads the user when a screen asks
        V2BindRealNameActivity real = Robolectric.buildActivity(V2BindRealNameActivity.class).setup().get();
        ((EditText) real.findViewById(R.id.et_name)).setText("李四");
        ((EditText) real.findViewById(R.id.et_idCard)).setText("440304198511200013");
        AppRunner.tap(real, "确定");
        // The screen finishing marks the binding as accepted.
        AppRunner.runUntil("the real name", real::isFinishing, 10000);
        assertEquals("李四", user(server, phone, "realName"));
        // the payee name a WeChat withdrawal reads (WithdrawalActivity_ViewBinding)
        AppRunner.runUntil("the payee name", () -> "李四".equals(App.userInfo.getZfbName()), 10000);
    }

    @Test
    public void alipayWithRealName() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = login(server, null);
        V2BindAliPayActivity ali = Robolectric.buildActivity(V2BindAliPayActivity.class).setup().get();
        ((EditText) ali.findViewById(R.id.et_name)).setText("王五");
        ((EditText) ali.findViewById(R.id.et_idCard)).setText("11010519491231002X");
        ((EditText) ali.findViewById(R.id.et_zfb)).setText("lisi@example.com");
        AppRunner.tap(ali, "确定");
        AppRunner.runUntil("the Alipay binding", ali::isFinishing, 10000);
        // One form binds both values: the account and the real name must both be stored.
        assertEquals("lisi@example.com", user(server, phone, "zfbAccount"));
        assertEquals("王五", user(server, phone, "realName"));
    }

    @Test
    public void idNumberWithWrongCheckDigitIsRefused() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = login(server, null);
        V2BindRealNameActivity real = Robolectric.buildActivity(V2BindRealNameActivity.class).setup().get();
        ((EditText) real.findViewById(R.id.et_name)).setText("李四");
        ((EditText) real.findViewById(R.id.et_idCard)).setText("440304198511200014");
        AppRunner.tap(real, "确定");
        AppRunner.run(1000);
        // The toast text is the assertion message, so a failure shows what the app said.
        assertTrue(AppRunner.lastToast(), AppRunner.lastToast().contains("身份证号有误"));
        // The refused number must leave no real name stored.
        assertEquals(null, user(server, phone, "realName"));
    }
}
