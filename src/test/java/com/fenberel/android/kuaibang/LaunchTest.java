package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.ui.PrivacyDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.StartActivity;
import com.zx.core.code.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: launch, privacy consent and preload, on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** Leaving the launch screen within its first second: its consent step does not come up afterwards. */
    @Test
    public void leavingTheLaunchScreenAtOnceAsksNothingLater() throws Exception {
        AppRunner.serve();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // created and left before it is first drawn (here the drawing lets the clock run past a second)
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).create().start().resume();
        start.pause().stop().destroy();
        AppRunner.run(2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void consentLeadsToTheMainScreenWithTheServersTasks() throws Exception {
        MainActivity main = AppRunner.launch();
        assertEquals(false, AppUtils.getPreference(BaseApplication.instance, "SP_PRIVACY", true));
        HomeFragment home = (HomeFragment) main.fragments[0];
        RecyclerView list = home.recommendListView;
        AppRunner.runUntil("the recommended tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000);
        assertTrue(AppRunner.texts(home.getView()).length() > 0);
    }
}
