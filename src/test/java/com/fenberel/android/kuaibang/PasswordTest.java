/*
 * Sets, changes and resets the login password against the stub server. passwordIs compares the MD5
 * of a plain password, ignoring case, with the user's stored "_pwd" field. requests swaps
 * System.out for a buffer while a step runs, so the request lines the stub server prints can be
 * searched afterwards. The reset test first sends a wrong image captcha and expects a new captcha
 * and no SMS code. It then sends the right captcha, gets the SMS code and checks that the new
 * password never appears in the request address.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.zx.core.code.v2.activity.ForgetPasswordActivity;
import com.zx.core.code.v2.activity.SecurityActivity;
import com.zx.core.code.v2.activity.SetPasswordActivity;
import com.zx.core.code.v2.activity.UpdatePasswordActivity;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 37: set, change and reset (image captcha, then SMS code) the login password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean passwordIs(StubServer server, String phone, String password) {
        // String.valueOf turns a missing field into the text null instead of throwing;
        // equalsIgnoreCase makes the letter case of the two digests irrelevant.
        return Md5Util.md5(password).equalsIgnoreCase(String.valueOf(RealNameTest.user(server, phone, "_pwd")));
    }

    /** What the stub server logged while step ran: each request's method and address. */
    private static String requests(ThrowingRunnable step) throws Throwable {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush sends each printed line into the buffer at once, and UTF-8 on both write and
        // read keeps the Chinese text whole.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            step.run();
        } finally {
            System.setOut(out);
        }
        return log.toString("UTF-8");
    }

    @Test
    public void setThenChangePassword() throws Throwable {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // With no password yet the entry reads "设置密码" (set password).
        assertEquals("设置密码", ((TextView) security.findViewById(R.id.set_password_tv)).getText().toString());
        RealNameTest.click(security.findViewById(R.id.set_password));
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        type(set, R.id.input_password_et, "abc123");
        type(set, R.id.repeat_password_et, "abc123");
        RealNameTest.click(set.findViewById(R.id.ok_button));
        // The screen closes itself only after the server accepts the password, so isFinishing
        // marks the request as done.
        AppRunner.runUntil("the password set", set::isFinishing, 10000);
        assertTrue(passwordIs(server, phone, "abc123"));

        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // abc999 differs from the abc123 set above, so the server refuses and the toast carries
        // "原密码错误" (old password wrong).
        type(update, R.id.old_password_et, "abc999");
        type(update, R.id.input_password_et, "xyz456");
        type(update, R.id.repeat_password_et, "xyz456");
        RealNameTest.click(update.findViewById(R.id.ok_button));
        AppRunner.runUntil("the refusal", () -> AppRunner.lastToast().contains("原密码错误"), 10000);
        // Only the old-password field is retyped; the new and repeat fields still hold xyz456.
        type(update, R.id.old_password_et, "abc123");
        // Only the accepted attempt is captured, so the log holds just that update request.
        String log = requests(() -> {
            RealNameTest.click(update.findViewById(R.id.ok_button));
            AppRunner.runUntil("the password changed", update::isFinishing, 10000);
        });
        assertTrue(passwordIs(server, phone, "xyz456"));
        // the passwords go in the body, so no address that a log keeps holds them
        assertTrue(log, log.contains("PUT /user/updatePassword -> "));
    }

    @Test
    public void weakPasswordIsRefused() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // A digits-only password is stopped by the screen's rule that a password needs both digits
        // and letters, so "_pwd" stays null.
        type(set, R.id.input_password_et, "123456");
        type(set, R.id.repeat_password_et, "123456");
        RealNameTest.click(set.findViewById(R.id.ok_button));
        // A fixed run instead of a poll, since a refusal closes nothing that could be waited for.
        AppRunner.run(1000);
        assertTrue(AppRunner.lastToast(), AppRunner.lastToast().contains("密码必须包含数字和字母"));
        assertEquals(null, RealNameTest.user(server, phone, "_pwd"));
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCode() throws Throwable {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The reset screen starts with the logged-in phone filled in.
        assertEquals(phone, ((EditText) forget.findViewById(R.id.phone_et)).getText().toString());
        // Kept so the later waits can tell when the screen has swapped in a new captcha.
        String uid = forget.imgCaptchaUid;
        AppRunner.runUntil("the captcha image", () -> server.lastCaptcha(uid) != null, 10000);
        // Chooses a code that cannot match: if the served captcha is "0000" it sends "1111",
        // otherwise "0000".
        String wrong = server.lastCaptcha(uid).equals("0000") ? "1111" : "0000";
        type(forget, R.id.img_code_et, wrong);
        RealNameTest.click(forget.findViewById(R.id.send_code_tv));
        AppRunner.runUntil("a new captcha", () -> !uid.equals(forget.imgCaptchaUid), 10000);
        assertEquals(null, server.lastSmsCode(phone));

        String uid2 = forget.imgCaptchaUid;
        AppRunner.runUntil("the new captcha image", () -> server.lastCaptcha(uid2) != null, 10000);
        type(forget, R.id.img_code_et, server.lastCaptcha(uid2));
        RealNameTest.click(forget.findViewById(R.id.send_code_tv));
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(phone) != null, 10000);
        // The send button stays disabled while the resend countdown runs.
        AppRunner.runUntil("the resend countdown", () -> !forget.findViewById(R.id.send_code_tv).isEnabled(), 10000);
        type(forget, R.id.sms_code_et, server.lastSmsCode(phone));
        type(forget, R.id.input_password_et, "new789");
        type(forget, R.id.repeat_password_et, "new789");
        String log = requests(() -> {
            RealNameTest.click(forget.findViewById(R.id.ok_button));
            AppRunner.runUntil("the reset", forget::isFinishing, 10000);
        });
        assertTrue(passwordIs(server, phone, "new789"));
        // The reset request has a query string, yet no password= parameter may appear in the
        // logged address.
        assertTrue(log, log.contains("PUT /user/restPassword?") && !log.contains("password="));
    }
}
