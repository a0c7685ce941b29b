/*
 * Drives the publish flow through real activities under Robolectric against a stub server. Each
 * test logs in, opens the type tiles from tab 1 of the main screen, and then follows intents
 * screen by screen, building each next activity from the intent the previous one started. The
 * static helpers find visible text in the view tree and tap it, idling the main looper after each
 * tap. `next` consumes one started intent per call, so calls must follow the order in which the
 * app opens screens. Results between screens are handed over by hand with receiveResult, and one
 * test switches a server config flag through reflection and puts it back afterwards.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import app.dialog.RealNameDialog;
import app.share.AppHelper;
import app.task.step.TaskStepView2;

import com.zx.core.code.activity.LoginAccountActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;
import com.zx.core.code.activity.publishtask.PublishActivity;
import com.zx.core.code.activity.publishtask.StepSettingActivity;
import com.zx.core.code.dialog.AA_PublishStepDialog;
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 20: publish a task from the type tiles through name, price, steps to task/add. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskTest {
    /**
     * Starts the stub server and logs in through the account screen. It builds the main screen
     * from the intent the login screen started, then returns once AppHelper holds a VIP config
     * (limit 10000).
     */
    static MainActivity login(String phone) throws Exception {
        AppRunner.serve();
        LoginAccountActivity login = AppRunner.accountLogin(phone);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
        AppRunner.runUntil("the VIP config", () -> AppHelper.getVipConfig() != null, 10000);
        return m;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so repeated calls walk
     * through started screens in order. A missing intent or a different target class fails the
     * test before the activity is built through setup and made visible.
     */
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
        // idle runs the main-looper tasks that are already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order. It returns the first shown TextView whose text has
     * exactly the label's characters, or null when none does. contentEquals also matches styled
     * CharSequence text, and buttons count because they are TextViews.
     */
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

    static PublishTypeActivity publishTypes(MainActivity main) throws Exception {
        // The short run lets tab 1 settle before publish_ll is clicked.
        main.showTab(1);
        AppRunner.run(500);
        click(main.findViewById(R.id.publish_ll));
        return next(main, PublishTypeActivity.class);
    }

    /** Fills the form and goes on to the steps screen, where one info-collecting step is added. */
    static StepSettingActivity fillAndAddStep(PublishActivity publish) throws Exception {
        // The fields are set directly, without key events. A unit price of 1.50 times 10 places
        // gives the 15.00 base seen in the total later.
        publish.et_title.setText("下载注册");
        publish.et_depict.setText("下载应用并注册账号");
        publish.et_price.setText("1.50");
        publish.et_maxStock.setText("10");
        click(publish.findViewById(R.id.next_step_btn));
        StepSettingActivity steps = next(publish, StepSettingActivity.class);
        // The protocol text is tapped before a step is added; the add-step popup then offers step
        // kinds by label.
        click(steps.findViewById(R.id.protocol_tv));
        click(steps.findViewById(R.id.add_step_tv));
        press(steps.popupWindow.getContentView(), "收集信息");
        AA_PublishStepDialog dialog = steps.stepDialog;
        assertTrue(dialog.isShowing());
        dialog.stepDire_et.setText("填写注册的手机号");
        click(dialog.submit_tv);
        // Exactly one step must be in the list before publish is pressed.
        assertEquals(1, steps.swipe_recyclerview.getAdapter().getItemCount());
        click(steps.findViewById(R.id.publish_btn));
        // The confirmation dialog's right button sends the task; callers wait for the outcome
        // themselves.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        return steps;
    }

    @Test
    public void aTaskIsPublishedAndCharged() throws Exception {
        MainActivity main = login("13800000001");
        PublishTypeActivity type = publishTypes(main);
        press(type, "一口价");
        PublishActivity publish = next(type, PublishActivity.class);

        click(publish.tv_name);
        AddTaskNameActivity name = next(publish, AddTaskNameActivity.class);
        ((EditText) name.findViewById(R.id.search_et)).setText("测试 项目");
        AppRunner.run(1000);
        // Taps 新增 to add the typed name as a new project, then confirms in the dialog, after which
        // the name screen must hold result code 7001.
        AppRunner.tap(name, "新增");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        assertEquals(7001, shadowOf(name).getResultCode());
        // Activities built separately do not pass results to each other here, so the name screen's
        // result intent is replayed into publish against the request intent publish started.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 7001, shadowOf(name).getResultIntent());
        // The name comes back with the typed space removed.
        assertEquals("测试项目", publish.tv_name.getText().toString());

        // Balance before publishing, parsed from the user's pay-money string into BigDecimal so
        // the charge can be computed exactly.
        BigDecimal before = new BigDecimal(App.userInfo.getPayMoney());
        StepSettingActivity steps = fillAndAddStep(publish);
        // VIP 1 (月度会员) pays a 10% fee: 15.00 + 1.50
        assertEquals("16.50元（单价x名额+手续费）", publish.tv_totalPrice.getText().toString());
        // The steps screen finishing with RESULT_OK is what marks the task as sent.
        AppRunner.runUntil("the task to be sent", steps::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());
        // Reloads user info so App.userInfo gets the new balance; the wait below ends at the first
        // change.
        main.userInfoPresenter.loadUserInfo();
        AppRunner.runUntil("the balance", () -> new BigDecimal(App.userInfo.getPayMoney()).compareTo(before) != 0, 10000);
        // BigDecimal.equals also compares scale, so this holds only when the difference carries
        // two decimals, e.g. 100.00 − 83.50 = 16.50.
        assertEquals(new BigDecimal("16.50"), before.subtract(new BigDecimal(App.userInfo.getPayMoney())));

        // once the platform has passed it, another user finds it in the hall
        AppRunner.login("13800000002");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.showTab(1);
        com.zx.core.code.fragment.AA_HallFragment hall = (com.zx.core.code.fragment.AA_HallFragment) other.fragments[1];
        // A one-element array lets the lambda record the time of the last refresh. The hall is
        // refreshed at most once a second while the loop polls (limit 15000) for a row named 测试项目.
        long[] refreshed = {System.currentTimeMillis()};
        AppRunner.runUntil("the task in another user's hall", () -> {
            if (System.currentTimeMillis() - refreshed[0] > 1000) {
                refreshed[0] = System.currentTimeMillis();
                hall.onRefresh(null);
            }
            return hall.dataList.stream().anyMatch(t -> "测试项目".equals(t.getName()));
        }, 15000);
        // its details show the publisher's repeat limit and the steps numbered from 1
        TaskDetailsActivity detail = TaskSignUpTest.open(hall.dataList.stream().filter(t -> "测试项目".equals(t.getName())).findFirst().get().getId());
        AppRunner.runUntil("the steps", () -> detail.task_step_view.getChildCount() > 0, 10000);
        assertEquals("次数限制:可做1次", detail.num_tv.getText().toString());
        // The first step view's index must read "1", not "0".
        assertEquals("1", ((TaskStepView2) detail.task_step_view.getChildAt(0)).indexText.getText().toString());
    }

    /** Server code 1110 (balance too low) opens Recharge; the steps screen stays. */
    @Test
    public void tooLittleBalanceOpensRecharge() throws Exception {
        MainActivity main = login("13800000002");
        PublishTypeActivity type = publishTypes(main);
        press(type, "普通关注");
        PublishActivity publish = next(type, PublishActivity.class);
        click(publish.tv_name);
        AddTaskNameActivity name = next(publish, AddTaskNameActivity.class);
        ((EditText) name.findViewById(R.id.search_et)).setText("样例");
        AppRunner.runUntil("projects of that name", () -> name.projectList.size() > 0, 10000);
        AppRunner.run(300);
        press(name, name.projectList.get(0).getString("projectName"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_tv));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, 7001, shadowOf(name).getResultIntent());

        StepSettingActivity steps = fillAndAddStep(publish);
        Intent[] recharge = new Intent[1];
        AppRunner.runUntil("Recharge", () -> (recharge[0] = shadowOf(steps).getNextStartedActivity()) != null, 10000);
        assertEquals(RechargeActivity.class.getName(), recharge[0].getComponent().getClassName());
        assertFalse(steps.isFinishing());
    }

    /** A unit price under the type's minimum is refused before the steps screen. */
    @Test
    public void priceBelowTheTypesMinimumIsRefused() throws Exception {
        MainActivity main = login("13800000001");
        PublishTypeActivity type = publishTypes(main);
        press(type, "复杂优化");
        PublishActivity publish = next(type, PublishActivity.class);
        // taskName is set directly so the name screen is skipped, which leaves the 1.50 price as
        // the one field meant to fail.
        publish.taskName = "某项目";
        publish.et_title.setText("下载注册");
        publish.et_depict.setText("下载应用并注册账号");
        publish.et_price.setText("1.50");
        publish.et_maxStock.setText("10");
        click(publish.findViewById(R.id.next_step_btn));
        // No screen was started: the form stays open and the toast names the type's minimum.
        assertNull(shadowOf(publish).getNextStartedActivity());
        assertEquals("该任务类型最低悬赏单价为2.0元", AppRunner.lastToast());
    }

    /** Leaving the form keeps it as a draft (ORMLite) that the same task type opens with again. */
    @Test
    public void theFormIsKeptAsADraft() throws Exception {
        MainActivity main = login("13800000001");
        PublishTypeActivity type = publishTypes(main);
        press(type, "评价任务");
        // The intent is taken by hand rather than through next, so the controller is kept for the
        // teardown below.
        Intent first = shadowOf(type).getNextStartedActivity();
        ActivityController<PublishActivity> c = Robolectric.buildActivity(PublishActivity.class, first).setup();
        c.get().et_title.setText("写好评");
        c.get().et_price.setText("0.80");
        // Pausing, stopping and destroying the form is how it is left; the draft must be stored
        // during this lifecycle for the next open to restore it.
        c.pause().stop().destroy();
        // Pressing the same tile again starts a fresh form, which must come back with both typed
        // values.
        press(type, "评价任务");
        PublishActivity again = next(type, PublishActivity.class);
        assertEquals("写好评", again.et_title.getText().toString());
        assertEquals("0.80", again.et_price.getText().toString());
    }

    /** With the real-name switch on, an unverified publisher is asked to verify and sent on. */
    @Test
    public void realNameGateSendsTheUnverifiedToVerify() throws Exception {
        StubServer server = AppRunner.serve();
        @SuppressWarnings("unchecked")
        Map<String, Object> config = (Map<String, Object>) field(server.db, "config");
        synchronized (server.db) {
            config.put("AuthRealNameSwitch", "{\"advancedAuthSwitch\":1}");
        }
        // The finally block sets the switch back to 0 even when a wait or an assertion fails.
        try {
            MainActivity main = login("13800000002");
            PublishTypeActivity type = publishTypes(main);
            // No tap opens the prompt; the test waits until the latest dialog is a showing
            // RealNameDialog.
            AppRunner.runUntil("the real-name prompt", () -> ShadowDialog.getLatestDialog() instanceof RealNameDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 10000);
            // real_tv must start the senior verification screen, which next() checks.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.real_tv));
            next(type, V2SeniorRealNameActivity.class);
        } finally {
            synchronized (server.db) {
                config.put("AuthRealNameSwitch", "{\"advancedAuthSwitch\":0}");
            }
        }
    }

    /**
     * getDeclaredField sees only fields declared on the object's own runtime class, not inherited
     * ones, and throws NoSuchFieldException otherwise. setAccessible lets a private field be read.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
