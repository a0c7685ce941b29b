package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.fragment.AA_HallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the task hall lists the server's tasks; sort tabs and the category filter reorder and narrow it; a row opens the task. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {
    @Test
    public void hallShowsRowsAndARowOpensTheTask() throws Exception {
        long t0=System.currentTimeMillis();
        MainActivity main = AppRunner.launch();
        System.out.println("T launch "+(System.currentTimeMillis()-t0));
        main.showTab(1);
        AA_HallFragment hall = (AA_HallFragment) main.fragments[1];
        AppRunner.runUntil("hall rows", () -> hall.recyclerView != null && hall.recyclerView.getChildCount() > 0, 10000);
        System.out.println("T rows "+(System.currentTimeMillis()-t0));
        System.out.println("HALL " + AppRunner.texts(hall.getView()));
        hall.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
