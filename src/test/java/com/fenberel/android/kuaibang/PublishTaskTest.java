package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.share.AppHelper;

import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;
import com.zx.core.code.activity.publishtask.PublishActivity;
import com.zx.core.code.activity.publishtask.StepSettingActivity;
import com.zx.core.code.dialog.AA_PublishStepDialog;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 20: publish a task from the type tiles through name, price, steps to task/add. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {
    static MainActivity login(String phone) throws Exception {
        AppRunner.serve();
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        login.etAccount.setText(phone);
        login.etPassword.setText("123456");
        click(login.findViewById(R.id.login_btn));
        Intent[] main = new Intent[1];
        AppRunner.runUntil("the main screen", () -> (main[0] = shadowOf(login).getNextStartedActivity()) != null, 10000);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main[0]).setup().visible().get();
        AppRunner.runUntil("the VIP config", () -> AppHelper.getVipConfig() != null, 10000);
        return m;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    /** Taps the text as a finger would: the touch lands on the nearest clickable view holding it. */
    static void press(Activity a, String label) {
        press(a.getWindow().getDecorView(), label);
    }

    static void press(View root, String label) {
        View v = find(root, label);
        assertNotNull("no \"" + label + "\"", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** A tap; the looper then runs so the next debounced tap is taken. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void aTaskIsPublishedAndCharged() throws Exception {
        StubServer server = AppRunner.serve();
        MainActivity main = login("13800000001");
        main.showTab(1);
        AppRunner.run(500);
        click(main.findViewById(R.id.publish_ll));
        PublishTypeActivity type = next(main, PublishTypeActivity.class);
        press(type, "一口价");
        PublishActivity publish = next(type, PublishActivity.class);

        click(publish.tv_name);
        AddTaskNameActivity name = next(publish, AddTaskNameActivity.class);
        ((EditText) name.findViewById(R.id.search_et)).setText("测试 项目");
        AppRunner.run(1000);
        AppRunner.tap(name, "新增");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        assertEquals(7001, shadowOf(name).getResultCode());
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 7001, shadowOf(name).getResultIntent());
        assertEquals("测试项目", publish.tv_name.getText().toString());

        publish.et_title.setText("下载注册");
        publish.et_depict.setText("下载应用并注册账号");
        publish.et_price.setText("1.50");
        publish.et_maxStock.setText("10");
        // VIP 1 pays an 8% fee: 15.00 + 1.20
        assertEquals("16.20元（单价x名额+手续费）", publish.tv_totalPrice.getText().toString());
        click(publish.findViewById(R.id.next_step_btn));
        StepSettingActivity steps = next(publish, StepSettingActivity.class);
        click(steps.findViewById(R.id.protocol_tv));
        click(steps.findViewById(R.id.add_step_tv));
        press(steps.popupWindow.getContentView(), "收集信息");
        AA_PublishStepDialog dialog = steps.stepDialog;
        assertTrue(dialog.isShowing());
        dialog.stepDire_et.setText("填写注册的手机号");
        click(dialog.submit_tv);
        assertEquals(1, steps.swipe_recyclerview.getAdapter().getItemCount());

        BigDecimal before = new BigDecimal(App.userInfo.getPayMoney());
        click(steps.findViewById(R.id.publish_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        AppRunner.runUntil("the task to be sent", steps::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        main.userInfoPresenter.loadUserInfo();
        AppRunner.runUntil("the balance", () -> new BigDecimal(App.userInfo.getPayMoney()).compareTo(before) != 0, 10000);
        assertEquals(new BigDecimal("16.20"), before.subtract(new BigDecimal(App.userInfo.getPayMoney())));
    }
}
