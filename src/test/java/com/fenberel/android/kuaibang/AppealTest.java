/*
 * Covers two logins that end in a dialog instead of the main screen, both run through
 * AppRunner.smsLogin against the stub server. The first bans a seed user on the server, reads the
 * ban dialog, confirms it, then fills in and submits the appeal dialog. It expects the appeal
 * notice and no saved user. The second closes an account by raw HTTP calls, logs in by SMS and
 * waits for the server's notice. dialogText polls the latest dialog until its texts hold a given
 * fragment.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.VerificationCodeActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 6: a banned account is told so at login and can appeal; a closed account gets the server's notice. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {
    @Test
    public void aBannedAccountAppealsFromTheBanNotice() throws Exception {
        StubServer server = AppRunner.serve();
        // The reason and the 7 days set here are exactly what the ban dialog's texts are checked
        // for below.
        server.banUser("13800000061", "刷单", 7);
        smsLogin(server, "13800000061");
        String ban = dialogText("the ban notice", "违规封禁");
        assertTrue(ban, ban.contains("违规封禁: 7天") && ban.contains("原因: 刷单"));
        ((OptionDialog) ShadowDialog.getLatestDialog()).confirmTv.performClick();
        Dialog appeal = ShadowDialog.getLatestDialog();
        ((EditText) appeal.findViewById(R.id.text_et)).setText("误封，请核查");
        ((EditText) appeal.findViewById(R.id.phone_et)).setText("13800000061");
        appeal.findViewById(R.id.submit).performClick();
        assertTrue(dialogText("the appeal notice", "账号已提交申诉").contains("72小时"));
        // A banned login must leave no saved user info behind.
        assertNull(App.userInfo);
    }

    @Test
    public void aClosedAccountGetsTheServersNotice() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = "13800000062";
        call(server, "user/msgLogin?tel=" + phone, null);
        // The uuid is cut out of the raw JSON answer with a regex. It is the session that the two
        // cancel calls below send in their uuid header.
        String uuid = call(server, "user/checkMsg?tel=" + phone + "&code=" + server.lastSmsCode(phone), null).replaceAll(".*\"uuid\":\"([^\"]+)\".*", "$1");
        call(server, "user/cancel/sendCode", uuid);
        call(server, "user/cancel/apply?smsCode=" + server.lastSmsCode(phone), uuid);
        smsLogin(server, phone);
        assertTrue(dialogText("the notice", "账号已注销").contains("提示"));
    }

    private static VerificationCodeActivity smsLogin(StubServer server, String phone) throws Exception {
        VerificationCodeActivity verify = AppRunner.smsLogin(phone);
        return verify;
    }

    /** Waits for a shown dialog whose texts hold part, and returns its texts. */
    private static String dialogText(String what, String part) throws Exception {
        // The array lets the lambda hand back the texts it read on the poll that matched.
        String[] t = new String[1];
        AppRunner.runUntil(what, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (t[0] = AppRunner.texts(d.getWindow().getDecorView())).contains(part);
        }, 10000);
        return t[0];
    }

    private static String call(StubServer server, String path, String uuid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        if (uuid != null) {
            c.setRequestProperty("uuid", uuid);
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
