/*
 * Walks the help pages reached from the profile tab. The first test opens the help centre, taps
 * its account-cancellation entry and checks that the page opened shows the matching text. The
 * second test logs in and opens My Tasks. It picks two entries of the title menu's popup list:
 * position 2 starts the rule-report screen, and position 6 starts the WebView screen with the
 * disclaimer title. Last, it checks that the WebView loaded exactly the url extra it was given.
 * find() is the depth-first search used to reach the menu's ListView and the page's WebView.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zx.core.code.activity.HelpCenterActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.WebViewActivity;
import com.zx.core.code.activity.help.HelpLogoutActivity;
import com.zx.core.code.activity.rule.RuleReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 54: the help centre's pages, the rule menu and the legal pages in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void theHelpCentreOpensEachPageFromTheMineTab() throws Exception {
        MainActivity main = AppRunner.launch();
        AppRunner.tap(main, "我的");
        AppRunner.run(300);
        main.findViewById(R.id.my_help_center).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built from the started intent, so the help centre gets the same extras the main screen
        // sent.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, next).setup().visible().get();
        AppRunner.tap(help, "账户注销");
        next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpLogoutActivity.class.getName(), next.getComponent().getClassName());
        HelpLogoutActivity page = Robolectric.buildActivity(HelpLogoutActivity.class, next).setup().visible().get();
        assertTrue(AppRunner.texts(page.getWindow().getDecorView()).contains("注销"));
    }

    @Test
    public void theRuleMenuOpensRulesAndTheDisclaimerInTheWebView() throws Exception {
        AppRunner.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppRunner.tap(main, "我的");
        AppRunner.run(300);
        main.findViewById(R.id.my_task).performClick();
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        tasks.findViewById(R.id.title_right_tv).performClick();
        // The title button shows a PopupWindow, and Robolectric's shadow application returns the
        // most recently shown one.
        PopupWindow menu = shadowOf(tasks.getApplication()).getLatestPopupWindow();
        ListView list = find(menu.getContentView(), ListView.class);
        // performItemClick takes the view, position and id. A null view is enough here, because
        // the menu's listener is expected to act on the position alone.
        list.performItemClick(null, 2, 2);
        assertEquals(RuleReportActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        // The menu is opened again because picking an item closes the popup.
        tasks.findViewById(R.id.title_right_tv).performClick();
        menu = shadowOf(tasks.getApplication()).getLatestPopupWindow();
        list = find(menu.getContentView(), ListView.class);
        list.performItemClick(null, 6, 6);
        Intent web = shadowOf(tasks).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().visible().get();
        assertEquals("免责声明", page.title_tv.getText().toString());
        WebView view = find(page.content_fl, WebView.class);
        // The page must load exactly the url that the menu put in the intent.
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Checks the node itself first, then its children in order, returning the first match in
     * pre-order or null when none is found.
     */
    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T w = find(g.getChildAt(i), type);
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
