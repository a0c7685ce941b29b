/*
 * Checks the home feed on the main screen. It waits for two banners, at least one notice and some
 * recommended rows, then reads the notice text and the first banner's image path. It then opens
 * the fast-review tab, checks that every listed task has auditFast 1, and checks that the newcomer
 * card starts the newcomer welfare screen.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.model.RecommendedTask;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.NewcomerWelfareActivity;
import com.zx.core.code.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the home feed shows the server's banners, announcement and task lists; the fast-review tab and the entry cards work. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Lets butterknife's debounce gate reopen (a main-looper post), so the next test's taps are not dropped. */
    @Test
    public void feedShowsServerContentAndItsTabsAndCardsWork() throws Exception {
        MainActivity main = AppRunner.launch();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // All three parts load separately, so the wait holds until the banners, the notices and
        // the recommended rows are all present.
        AppRunner.runUntil("the home feed", () -> home.bannerList.size() == 2 && !home.noticeList.isEmpty()
                && home.recommendListView.getChildCount() > 0, 10000);
        // The current view of the text switcher is the notice on screen now.
        String notice = ((TextView) home.textSwitcher.getCurrentView()).getText().toString();
        assertTrue(notice, notice.endsWith("公告（正文）"));
        // Strips the scheme, host and port, so the check does not depend on where the stub server
        // runs.
        assertEquals("/oss/seed/banner-vip.png", home.bannerList.get(0).getString("banner").replaceFirst("^https?://[^/]+", ""));

        home.rapidlyCheckLl.performClick();
        AppRunner.runUntil("the fast-review list", () -> home.quickReviewListView.getChildCount() > 0, 10000);
        // A non-empty list is required here, since an empty one would pass the loop below
        // trivially.
        assertTrue(home.quickReviewAdapter.tasks.size() > 0);
        for (RecommendedTask t : home.quickReviewAdapter.tasks) {
            assertEquals(1, t.getAuditFast());
        }

        home.getView().findViewById(R.id.newcomer).performClick();
        assertEquals(NewcomerWelfareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
