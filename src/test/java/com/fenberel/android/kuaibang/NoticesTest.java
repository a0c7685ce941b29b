/*
 * Walks from an entry screen to a notice list and checks what it shows. listIn waits until a
 * depth-first search of the window's view tree finds a RecyclerView that has at least one child
 * row. find returns the first RecyclerView met in that pre-order walk, or null. One test posts an
 * announcement on the stub server, opens it from the home page and follows the first row's more
 * link to NoticeDetailActivity. The other logs in and goes through the 我的 tab and the messages
 * screen to the violation list.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.core.code.activity.IMActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.SystemAnnouncementActivity;
import com.zx.core.code.activity.ViolationPublicityActivity;
import com.zx.core.code.v2.activity.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 49 and 50: system announcements from the home page, violation notices from the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private static RecyclerView listIn(android.app.Activity a) throws InterruptedException {
        // find runs again on each poll because the list may not exist yet; the null check must
        // come first, or getChildCount would throw before the layout is inflated.
        AppRunner.runUntil("the list rows", () -> find(a.getWindow().getDecorView()) != null
                && find(a.getWindow().getDecorView()).getChildCount() > 0, 10000);
        return find(a.getWindow().getDecorView());
    }

    private static RecyclerView find(android.view.View v) {
        // The first match ends the search, so a list nested inside another list is never returned
        // instead of the outer one.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = find(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Reached for leaf views that are not lists and for groups with no list anywhere inside.
        return null;
    }

    @Test
    public void anAnnouncementOpensFromTheHomePageToItsText() throws Exception {
        MainActivity main = AppRunner.launch();
        // Posted after launch but before the tap, so the list loads it; its four-line body is long
        // enough to be cut to two lines, and its last line is checked on the detail screen.
        AppRunner.server().announce("提现到账安排", "提现到账安排（正文）\n一、工作日提现当日处理\n二、节假日顺延\n三、到账时间以短信通知为准");
        main.findViewById(R.id.sysNotice).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SystemAnnouncementActivity notices = Robolectric.buildActivity(SystemAnnouncementActivity.class, next).setup().visible().get();
        RecyclerView list = listIn(notices);
        android.view.View more = list.getChildAt(0).findViewById(R.id.more_layout);
        // more_layout only appears once the row's text has been laid out and found longer than two
        // lines, so it is polled rather than checked at once.
        AppRunner.runUntil("查看详情 under the text cut to two lines", more::isShown, 10000);
        more.performClick();
        next = shadowOf(notices).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().visible().get();
        String text = AppRunner.texts(detail.getWindow().getDecorView());
        // The collected text is the failure message, so a failed run shows what the detail screen
        // rendered.
        assertTrue(text, text.contains("提现到账安排") && text.contains("三、到账时间以短信通知为准"));
    }

    @Test
    public void violationNoticesShowFromTheMessagesScreen() throws Exception {
        AppRunner.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppRunner.tap(main, "我的");
        // Each short run lets the tab switch or the new screen finish its layout before views are
        // looked up by id.
        AppRunner.run(300);
        main.findViewById(R.id.my_im).performClick();
        IMActivity im = Robolectric.buildActivity(IMActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        AppRunner.run(300);
        im.findViewById(R.id.violationsView).performClick();
        Intent next = shadowOf(im).getNextStartedActivity();
        ViolationPublicityActivity page = Robolectric.buildActivity(ViolationPublicityActivity.class, next).setup().visible().get();
        RecyclerView list = listIn(page);
        assertTrue(AppRunner.texts(list).contains("发布违规任务"));
    }
}
