/*
 * Drives SettingInfoActivity against the stub server and reads the results back from the stored
 * user through RealNameTest.user. One test covers the masked phone, a nickname changed through
 * ModifyActivity, real name through a dialog, WeChat binding and the inviter and bind links. For
 * WeChat it hands a SendAuth.Resp straight to WXEntryActivity. Another picks an avatar by
 * returning a generated PNG for request 8001, and the last binds a second phone number with the
 * SMS code the server recorded. Results from started screens are handed back by hand with
 * receiveResult.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberel.android.kuaibang.wxapi.WXEntryActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zx.core.code.activity.BindPhoneActivity;
import com.zx.core.code.activity.ModifyActivity;
import com.zx.core.code.activity.MyInviterActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import com.zx.core.code.v2.activity.V2BindAliPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

/** Job 36: profile settings: nickname, real name, WeChat binding, phone binding and the inviter and Alipay links. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    @Test
    public void nicknameRealNameWeChatAndLinks() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        SettingInfoActivity settings = Robolectric.buildActivity(SettingInfoActivity.class).setup().visible().get();
        // Keeps the first three digits and everything from index 7 on, with four stars between:
        // 13912345678 shows as 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), settings.phone_tv.getText().toString());

        RealNameTest.click(settings.nickname_tv);
        // On this dialog, close_tv is the view that goes on to ModifyActivity, which is started
        // for a result.
        RealNameTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.close_tv));
        Intent modifyIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, modifyIntent).setup().get();
        assertEquals("修改昵称", modify.title_tv.getText().toString());
        modify.ed_modify.setText("小明");
        RealNameTest.click(modify.findViewById(R.id.fix_tv));
        // The modify screen's result is handed back by hand; only then does the settings screen
        // show the new nickname.
        shadowOf(settings).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        AppRunner.runUntil("the new nickname", () -> settings.nickname_tv.getText().toString().equals("小明"), 10000);
        assertEquals("小明", RealNameTest.user(server, phone, "nickName"));

        RealNameTest.click(settings.name_tv);
        Dialog real = ShadowDialog.getLatestDialog();
        ((EditText) real.findViewById(R.id.name_et)).setText("赵六");
        ((EditText) real.findViewById(R.id.idCard_et)).setText("110101199003071233");
        RealNameTest.click(real.findViewById(R.id.idCardUpdateTv));
        // The screen masks the real name: a two-character name shows as its first character and
        // one star.
        AppRunner.runUntil("the real name", () -> settings.name_tv.getText().toString().equals("赵*"), 10000);
        assertEquals("赵六", RealNameTest.user(server, phone, "realName"));

        RealNameTest.click(settings.findViewById(R.id.wx_bind_layout));
        // The tap only records a start of an activity in the com.tencent.mm package; nothing runs
        // there.
        assertEquals("com.tencent.mm", shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-" + phone;
        // The entry activity is only created, which is enough to call onResp directly; errCode 0
        // marks a successful authorization.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        AppRunner.runUntil("WeChat bound", () -> settings.wx_bind_tv.getText().toString().equals("已绑定"), 10000);

        RealNameTest.click(settings.findViewById(R.id.myInviter));
        assertEquals(MyInviterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        RealNameTest.click(settings.findViewById(R.id.zfbTextBtn));
        assertEquals(V2BindAliPayActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        SettingInfoActivity settings = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
        RealNameTest.click(settings.findViewById(R.id.headLayout));
        RealNameTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.close_tv));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // 8001 is the request code the picker is started with, so the result below is matched to
        // it.
        assertEquals(8001, pick.requestCode);
        File png = new File(settings.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 PNG in the cache directory gives the upload a real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // The stored avatar is the empty string until the upload is saved; this wait allows 15000
        // rather than 10000.
        AppRunner.runUntil("the new avatar", () -> !"".equals(RealNameTest.user(server, phone, "avatar")), 15000);
        assertTrue(String.valueOf(RealNameTest.user(server, phone, "avatar")).endsWith(".png"));
    }

    @Test
    public void phoneIsBoundWithTheSmsCode() throws Exception {
        StubServer server = AppRunner.serve();
        String phone = RealNameTest.login(server, null);
        // Swaps the first three digits for 137, so it differs from the login phone unless that
        // phone already starts with 137.
        String other = "137" + phone.substring(3);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.et_tel.setText(other);
        RealNameTest.click(bind.getcode_tv);
        AppRunner.runUntil("the SMS code", () -> server.lastSmsCode(other) != null, 10000);
        bind.et_code.setText(server.lastSmsCode(other));
        RealNameTest.click(bind.findViewById(R.id.confirm_tv));
        AppRunner.runUntil("the binding", bind::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(other, RealNameTest.user(server, other, "phone"));
    }
}
