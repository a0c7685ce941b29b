package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: launch, privacy consent and preload, on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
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
