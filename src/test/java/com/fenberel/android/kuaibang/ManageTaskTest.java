package com.fenberel.android.kuaibang;

import static com.fenberel.android.kuaibang.PublishTaskTest.click;
import static com.fenberel.android.kuaibang.PublishTaskTest.find;
import static com.fenberel.android.kuaibang.PublishTaskTest.next;
import static com.fenberel.android.kuaibang.PublishTaskTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TaskSummary;
import app.tag.ui.InputDialog;
import app.task.manage.tab.BaseTaskListFragment;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.ManageTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: manage published tasks, tab by tab, with the row actions. */
@RunWith(RobolectricTestRunner.class)
public class ManageTaskTest {
    static ManageTaskActivity open(String phone) throws Exception {
        MainActivity main = PublishTaskTest.login(phone);
        main.showTab(4);
        AppRunner.run(300);
        click(main.findViewById(R.id.my_manage_task));
        return next(main, ManageTaskActivity.class);
    }

    /** The list row of the tab showing the task name, once loaded. */
    static View row(ManageTaskActivity m, int tab, String name) throws Exception {
        m.viewpager.setCurrentItem(tab);
        BaseTaskListFragment<?> f = (BaseTaskListFragment<?>) m.fragments.get(tab);
        View[] row = new View[1];
        AppRunner.runUntil("\"" + name + "\" on tab " + tab, () -> {
            for (int i = 0; i < f.dataList.size(); i++) {
                if (name.equals(((TaskSummary) f.dataList.get(i)).getTask().getName())) f.recyclerView.scrollToPosition(i);
            }
            return (row[0] = rowOf(f.getView(), name)) != null;
        }, 10000);
        return row[0];
    }

    static View rowOf(View root, String name) {
        View v = find(root, name);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moreStockIsBoughtForARunningTask() throws Exception {
        ManageTaskActivity m = open("13800000001");
        View row = row(m, 1, "普通关注样例");
        String before = text(row, R.id.last_num_tv);
        press(row, "加量");
        InputDialog d = (InputDialog) ShadowDialog.getLatestDialog();
        d.inputEt.setText("5");
        click(d.confirmTv);
        int n = Integer.parseInt(before.replace("个", "")) + 5;
        AppRunner.runUntil("the new stock", () -> text(rowOf(m.fragments.get(1).getView(), "普通关注样例"), R.id.last_num_tv).equals(n + "个"), 10000);
    }
}
