/*
 * Checks the reputation screens against the stub server. row creates and binds a fresh view holder
 * for any position and joins its texts, so the tests can read rows whether or not they are laid
 * out on screen. menu taps the title's right text, clicks one item of the popup that appears and
 * returns the activity intent that click started. One test covers the level list, both menu
 * targets, the order of the score history and the first level's button. The other uses an ended
 * session and expects the loading dialog closed and a toast about the expired login.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ReputationActivity;
import com.zx.core.code.activity.ReputationDetailedActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 40: reputation levels, the menu to the rules and to the score history the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ReputationTest {
    /** The text of the row at position, bound as the list would bind it. */
    private static String row(RecyclerView list, int position) {
        // The holder's view type comes from getItemViewType(position), so adapters with several
        // row layouts get the layout that matches the row.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // AppRunner.texts joins the texts under the view with " | " separators, which gives
        // expected strings such as the first level's row below.
        return AppRunner.texts(holder.itemView);
    }

    private static Intent menu(ReputationActivity levels, int item) {
        // The right-hand title text opens the menu as a PopupWindow, which the application shadow
        // reports as its latest popup.
        RealNameTest.click(levels.title_right_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        // performItemClick needs a row view, so the adapter's view for that item is created and
        // passed in, with the position and the id both set to item.
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        // Returns null if the chosen item started no activity.
        return shadowOf(levels).getNextStartedActivity();
    }

    /** A score history the server does not give (the session has ended) ends the wait and says why. */
    @Test
    public void aFailedScoreHistoryEndsTheWait() throws Exception {
        StubServer server = AppRunner.serve();
        RealNameTest.login(server, "13800000002");
        // Replaces the session token after login with one the server treats as ended, as the
        // test's description says.
        App.uuid = "ended";
        ReputationDetailedActivity history = Robolectric.buildActivity(ReputationDetailedActivity.class).setup().visible().get();
        // One second is enough for the failed request and its error handling to reach the main
        // looper.
        AppRunner.run(1000);
        assertFalse(history.progressDialog.dialog.isShowing());
        assertTrue(AppRunner.lastToast(), AppRunner.lastToast().contains("登录已失效"));
    }

    @Test
    public void levelsRulesAndScoreHistory() throws Exception {
        StubServer server = AppRunner.serve();
        RealNameTest.login(server, "13800000002");
        ReputationActivity levels = Robolectric.buildActivity(ReputationActivity.class).setup().get();
        // The level list has exactly 8 rows.
        assertEquals(8, levels.recyclerView.getAdapter().getItemCount());
        assertEquals("小白用户 | 信誉积分<1 | 去提升 |", row(levels.recyclerView, 0));

        // Menu item 0 leads to the rules screen and item 1 to the score history.
        assertEquals(RuleReputationActivity.class.getName(), menu(levels, 0).getComponent().getClassName());
        Intent detail = menu(levels, 1);
        assertEquals(ReputationDetailedActivity.class.getName(), detail.getComponent().getClassName());
        // The history is built from the very intent the menu produced, so any extras the menu sets
        // reach it.
        ReputationDetailedActivity history = Robolectric.buildActivity(ReputationDetailedActivity.class, detail).setup().get();
        RecyclerView list = history.recyclerView;
        AppRunner.runUntil("the score history", () -> list.getAdapter().getItemCount() >= 2, 10000);
        int n = list.getAdapter().getItemCount(); // newest first; the seed's two changes come last
        // With n = 5 rows, for example, positions 3 and 4 are read: the penalty row comes second
        // to last and the approval row last.
        assertEquals(true, row(list, n - 2).startsWith("被举报成立") && row(list, n - 2).endsWith("-2积分 |"));
        assertEquals(true, row(list, n - 1).startsWith("任务审核通过") && row(list, n - 1).endsWith("+1积分 |"));

        // Builds the first level's row with view type 0 set directly, then taps its button, which
        // sends the user to MainActivity.
        RecyclerView.ViewHolder first = levels.recyclerView.getAdapter().createViewHolder(levels.recyclerView, 0);
        levels.recyclerView.getAdapter().bindViewHolder(first, 0);
        RealNameTest.click(first.itemView.findViewById(R.id.button_tv));
        assertEquals(MainActivity.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }
}
