/*
 * Searches tasks from the hall against the stub server. openFromHall logs in, opens the hall tab,
 * taps its search entry and builds the SearchActivity from the intent that tap started, waiting
 * for its first tip as the sign the screen is ready. One test checks that every listed match
 * contains the query and that a row opens task details. The other checks that no match empties the
 * list and shows the configured tip, and that a later match hides the tip again.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.model.RecommendedTask;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.SearchActivity;
import com.zx.core.code.activity.TaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: search tasks from the hall; the server's matches are listed and open; no match shows the configured tip. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** Lets butterknife's debounce gate reopen (a main-looper post), so the next test's taps are not dropped. */
    static SearchActivity openFromHall() throws Exception {
        // Both tests search as the same worker account.
        AppRunner.login("13900000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.showTab(1);
        AppRunner.run(300);
        // AppRunner.tap selects the view to tap by its visible text.
        AppRunner.tap(main, "搜索");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().visible().get();
        // The initial tip text marks the screen as ready before any search is typed.
        AppRunner.runUntil("the search tip", () -> "输入任务名称或编号搜索".contentEquals(search.tips_tv.getText()), 10000);
        return search;
    }

    @Test
    public void matchesAreListedAndOpen() throws Exception {
        SearchActivity search = openFromHall();
        // The query must match at least one seed task, so the results wait below can end.
        search.searchEt.setText("普通关注");
        AppRunner.tap(search, "搜索");
        AppRunner.runUntil("the results", () -> search.recyclerView.getChildCount() > 0, 10000);
        // Each listed task must contain the query in its name or its title.
        for (RecommendedTask t : search.items) {
            assertTrue(t.getName(), t.getName().contains("普通关注") || t.getTitle().contains("普通关注"));
        }
        // A tap on the first result row must start TaskDetailsActivity.
        search.recyclerView.getChildAt(0).performClick();
        assertEquals(TaskDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** After a match, no match empties the list under the tip; a match after it hides the tip. */
    @Test
    public void noMatchShowsTheConfiguredTip() throws Exception {
        // A match comes first, so the no-match search below has a full list to empty.
        SearchActivity search = openFromHall();
        search.searchEt.setText("普通关注");
        AppRunner.tap(search, "搜索");
        AppRunner.runUntil("the results", () -> search.recyclerView.getChildCount() > 0, 10000);
        search.searchEt.setText("没有这个任务");
        AppRunner.tap(search, "搜索");
        // A no-match search swaps the tip to the not-found text, which is the sign its answer has
        // arrived.
        AppRunner.runUntil("the empty-list tip", () -> "没有找到相关任务".contentEquals(search.tips_tv.getText()), 10000);
        // The backing list is empty after the no-match answer.
        assertEquals(0, search.items.size());
        search.searchEt.setText("普通关注");
        AppRunner.tap(search, "搜索");
        // The wait ends when items fill again; isShown is false once the tip or any of its parents
        // is hidden.
        AppRunner.runUntil("the results again", () -> !search.items.isEmpty(), 10000);
        assertFalse(search.tips_tv.isShown());
    }
}
