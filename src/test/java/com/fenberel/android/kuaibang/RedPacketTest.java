/*
 * Checks red packets on a displayed task. The row's more button opens the packet screen, whose
 * mode follows the task's packet state: first a new packet, then an add-more form that keeps the
 * unit amount, and then a link to the packet details. Each open waits 1000 ms for the screen to
 * load its data.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.model.RedPackDetail;
import app.task.manage.tab.TaskManagerFragment;

import com.zx.core.code.activity.RedPackDetailActivity;
import com.zx.core.code.activity.SendRedPackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: attach a red packet to a displayed task, then add more of the same packet. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /**
     * Opens the packet screen from the 普通关注样例 row through next, so the more button must start
     * SendRedPackActivity.
     */
    static SendRedPackActivity open(TaskManagerFragment tab) throws Exception {
        TopPlacementTest.row(tab, "普通关注样例").findViewById(R.id.more_btn).performClick();
        SendRedPackActivity send = PublishTaskTest.next(tab.getActivity(), SendRedPackActivity.class);
        AppRunner.run(1000);
        return send;
    }

    @Test
    public void aPacketIsSentAndThenTopped() throws Exception {
        TaskManagerFragment tab = TopPlacementTest.displayedTasks(TopPlacementTest.main("13800000001"));
        SendRedPackActivity send = open(tab);
        assertEquals("红包个数", send.count_title_tv.getText().toString());
        send.moneyEt.setText("0.5");
        send.countEt.setText("10");
        // The total is amount times count: 0.5 × 10 = 5.00.
        assertEquals("5.00", send.moneyTv.getText().toString());
        send.findViewById(R.id.button_tv).performClick();
        AppRunner.runUntil("the sent packet", send::isFinishing, 10000);

        SendRedPackActivity more = open(tab);
        assertEquals("增加红包", more.count_title_tv.getText().toString());
        // The unit amount comes back from the sent packet; only the count is entered.
        assertEquals("0.5", more.moneyEt.getText().toString());
        more.countEt.setText("5");
        more.findViewById(R.id.button_tv).performClick();
        AppRunner.runUntil("the added packets", more::isFinishing, 10000);

        SendRedPackActivity again = open(tab);
        assertEquals(View.VISIBLE, again.lookOver_tv.getVisibility());
        again.lookOver_tv.performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        RedPackDetail packet = (RedPackDetail) detail.getSerializableExtra("redPackDetails");
        // 10 sent plus 5 added gives 15, and with none taken yet all 15 are still free.
        assertEquals(15, packet.getMaxStock());
        assertEquals(15, packet.getFreeStock());
        AppRunner.run(300);
    }
}
