/*
 * Forwards a click to the AA_MyTaskListAdapter's item listener as a "btn1" child click, carrying
 * the position and TaskSubmission2 captured when this listener was created.
 */
package app.adapter;

import android.view.View;

import app.model.TaskSubmission2;
import app.ui.base.BaseRecyclerAdapter;
import com.zx.core.code.adapter.AA_MyTaskListAdapter;

public class MyTaskButton1ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        BaseRecyclerAdapter.OnItemClickListener<TaskSubmission2> i = adapter.listener;
        if (i != null) {
            // Reports holder.btn1 as the clicked view rather than the view passed to onClick; with
            // no listener set, the click is ignored.
            i.onChildClick(holder.btn1, "btn1", position, item);
        }
    }

    public final AA_MyTaskListAdapter adapter;

    public final AA_MyTaskListAdapter.MyTaskListHolder holder;

    public final int position;

    public final TaskSubmission2 item;

    public MyTaskButton1ClickListener(AA_MyTaskListAdapter adapter, AA_MyTaskListAdapter.MyTaskListHolder holder, int position, TaskSubmission2 item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
