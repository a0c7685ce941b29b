/*
 * Checks the advanced real-name check and the name change up to the liveness step. toLiveness
 * enters an ID number, taps confirm and waits for the liveness page, checking that a token came
 * with it. liveness runs that page, expects the calling screen to be started again and a toast
 * with the page's UNAVAILABLE text. One test runs both flows for one account and then reads the
 * server's user record to confirm neither the name nor the advanced flag changed. The other logs
 * in without enough balance and expects the name change to be refused up front.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.obvavo.sdk.android.alive.ui.activity.AliveDetectedPreActivity;
import com.zx.core.code.v2.activity.ModifyRealNameActivity;
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Job 35: the advanced real-name check and the name change each get a token from the server and hand it to
 * the liveness page; the camera device here reports no liveness check, and the screen shows that and
 * changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SeniorRealNameTest {
    /** Taps confirm and returns the liveness page the screen opens, with the server's token. */
    private static Intent toLiveness(Activity screen) throws Exception {
        ((EditText) screen.findViewById(R.id.et_idCard)).setText("110101199003071233");
        // Confirm sends the ID number to the server, and the liveness page is started only after
        // the token arrives, so the code waits for it below.
        screen.findViewById(R.id.confirm_btn).performClick();
        Intent[] next = new Intent[1];
        // The lambda stores the started intent in a one-slot array, because a lambda can only
        // assign through a final reference.
        AppRunner.runUntil("the liveness page", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 10000);
        assertEquals(AliveDetectedPreActivity.class.getName(), next[0].getComponent().getClassName());
        // A token longer than 8 characters shows the server's token was passed on, not an empty
        // extra.
        assertTrue(next[0].getStringExtra("authToken").length() > 8);
        return next[0];
    }

    /** Runs the liveness page; the screen is started again and shows the device's answer. */
    private static void liveness(Activity screen, Intent page, Class<?> again) throws Exception {
        // Building and setting up the page runs its start logic, which finds no liveness check and
        // sends the user back.
        Robolectric.buildActivity(AliveDetectedPreActivity.class, page).setup();
        AppRunner.run(500);
        // The screen that asked for liveness is started again, here the class given as again.
        assertEquals(again.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppRunner.lastToast(), AppRunner.lastToast().contains(AliveDetectedPreActivity.UNAVAILABLE));
    }

    @Test
    public void livenessUnavailableLeavesTheRealNameUnchanged() throws Exception {
        StubServer server = AppRunner.serve();
        // Camera and storage permissions are granted before either screen starts the liveness
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The login helper returns the account's phone, which is used to read the server's user
        // record at the end.
        String phone = RealNameTest.login(server, "13800000001");
        V2SeniorRealNameActivity senior = Robolectric.buildActivity(V2SeniorRealNameActivity.class).setup().get();
        // The advanced check opens with the real name already on the server filled in.
        assertEquals("张三", ((EditText) senior.findViewById(R.id.et_name)).getText().toString());
        liveness(senior, toLiveness(senior), V2SeniorRealNameActivity.class);

        ModifyRealNameActivity modify = Robolectric.buildActivity(ModifyRealNameActivity.class).setup().get();
        // The confirm button's text changes to the next-step label once the name-change terms have
        // loaded.
        AppRunner.runUntil("the name-change terms", () -> ((Button) modify.findViewById(R.id.confirm_btn)).getText().toString().equals("下一步"), 10000);
        ((EditText) modify.findViewById(R.id.et_name)).setText("张四");
        liveness(modify, toLiveness(modify), ModifyRealNameActivity.class);
        // The name change to a new name ran only up to liveness, so the server still holds the old
        // name and no advanced check.
        assertEquals("张三", RealNameTest.user(server, phone, "realName"));
        assertEquals(false, RealNameTest.user(server, phone, "advancedAuthRealName"));
    }

    @Test
    public void nameChangeNeedsTheFee() throws Exception {
        StubServer server = AppRunner.serve();
        // RealNameTest.login is called with null instead of a phone; the label expected below
        // shows this account's balance is too low for the fee.
        RealNameTest.login(server, null);
        ModifyRealNameActivity modify = Robolectric.buildActivity(ModifyRealNameActivity.class).setup().get();
        Button confirm = modify.findViewById(R.id.confirm_btn);
        // The terms answer sets the insufficient-balance label and the button is disabled.
        AppRunner.runUntil("the name-change terms", () -> confirm.getText().toString().equals("账户余额不足，无法修改"), 10000);
        assertFalse(confirm.isEnabled());
    }
}
