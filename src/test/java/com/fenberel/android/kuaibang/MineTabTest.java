/*
 * Robolectric tests of the rows on the Mine tab. checkRows clicks each row listed in
 * AA_MyFragment.ROWS and checks the screen it starts. Each entry holds a view id, the screen's
 * class, and a flag saying whether the screen needs a session. A separate test recreates the main
 * screen and checks that only one fragment in main_container is visible.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.fragment.AA_MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab joins each of the user's screens to the program's start; a guest is sent to log in first. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static void checkRows(boolean loggedIn) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppRunner.tap(main, "我的");
        AppRunner.run(300);
        for (Object[] row : AA_MyFragment.ROWS) {
            main.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // A guest who clicks a row flagged as needing a session is sent to PhoneLoginActivity;
            // all other clicks open the row's own class.
            String expected = loggedIn || !(Boolean) row[2] ? ((Class<?>) row[1]).getName() : "com.zx.core.code.activity.PhoneLoginActivity";
            assertEquals(expected, next.getComponent().getClassName());
            // Lets the click's work finish before the next row is clicked.
            AppRunner.run(100);
        }
    }

    @Test
    public void eachRowOpensItsScreenForAUser() throws Exception {
        AppRunner.login("13800000002");
        checkRows(true);
    }

    @Test
    public void aRecreatedMainScreenShowsOneTab() throws Exception {
        AppRunner.login("13800000002");
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppRunner.tap(c.get(), "我的");
        AppRunner.run(300);
        // recreate destroys the main screen and builds it again from saved state, which can
        // restore fragments alongside the ones the screen adds itself.
        c.recreate();
        AppRunner.run(300);
        // Exactly one visible fragment may sit in main_container after the recreation.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_container && !f.isHidden()).count());
    }

    @Test
    public void aGuestIsSentToLogInForTheAccountsOwnScreens() throws Exception {
        // Only the server is started and no one logs in, so checkRows runs as a guest.
        AppRunner.serve();
        checkRows(false);
    }
}
