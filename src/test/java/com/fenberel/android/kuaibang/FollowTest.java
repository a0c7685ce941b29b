/*
 * Follows a publisher from their public profile and unfollows them from the follow list. The test
 * logs in, opens the profile with the publisher's numeric id, and waits for the shop title, a
 * numeric task count and at least one task row. It follows, then checks that the fan count rises
 * by exactly one. After that it opens the follow list, binds its single row by hand to read it,
 * and taps the row's button until the list is empty.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.core.code.activity.MyFollowActivity;
import com.zx.core.code.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 39: a publisher's public profile (shop figures, published tasks), following them, and the follow list. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so the waits can poll before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void followAPublisherThenUnfollowFromTheList() throws Exception {
        StubServer server = AppRunner.serve();
        RealNameTest.login(server, null);
        // The user row stores its id as an Integer, which is what the profile's userId extra
        // carries.
        int publisher = (Integer) server.user("13800000001").get("id");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", publisher);
        UserInfoActivity shop = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        // All three conditions must hold together: the title, a purely numeric published-task
        // count, and at least one loaded task row.
        AppRunner.runUntil("the shop", () -> shop.title_tv.getText().toString().equals("任务发布者的店铺")
                && shop.sendTaskCountTv.getText().toString().matches("\\d+") && count(shop.taskFragment.recyclerView) > 0, 10000);
        assertTrue(Integer.parseInt(shop.sendTaskCountTv.getText().toString()) > 0);
        assertEquals("+关注", shop.follow_tv.getText().toString());
        String fans = shop.fansCountTv.getText().toString();

        RealNameTest.click(shop.follow_tv);
        AppRunner.runUntil("following", () -> shop.follow_tv.getText().toString().equals("取消关注"), 10000);
        // The fan text is a label, a colon and a number, so everything after the first colon is
        // parsed. For example, a text ending ":4" gives before = 4, and the wait then expects
        // ":5".
        int before = Integer.parseInt(fans.substring(fans.indexOf(':') + 1));
        AppRunner.runUntil("one fan more", () -> shop.fansCountTv.getText().toString().equals("粉丝数:" + (before + 1)), 10000);

        MyFollowActivity mine = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView following = mine.followFragment.recyclerView;
        AppRunner.runUntil("the follow list", () -> count(following) == 1, 10000);
        RecyclerView.Adapter adapter = following.getAdapter();
        // Row 0 is bound into a fresh holder by hand, so it can be inspected without depending on
        // what the list has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(following, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        assertTrue(AppRunner.texts(row).contains("任务发布者"));
        RealNameTest.click(row.findViewById(R.id.tv_button));
        // The button on the row unfollows the publisher, and the list reloads with no rows.
        AppRunner.runUntil("the emptied list", () -> count(following) == 0, 10000);
    }
}
