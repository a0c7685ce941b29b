/*
 * Sends a look-detail tap from a task row to the adapter's item click listener, tagged
 * "lookDetail", with the captured index and submission. The holder is kept so the view reported is
 * the holder's look-detail text view.
 */
package app.adapter;

import android.view.View;

import app.model.TaskSubmission2;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_MyTaskListAdapter;

public final class TaskLookDetailClickListener implements View.OnClickListener {

    public final AA_MyTaskListAdapter adapter;

    public final AA_MyTaskListAdapter.MyTaskListHolder holder;

    public final int position;

    public final TaskSubmission2 item;

    public TaskLookDetailClickListener(AA_MyTaskListAdapter aA_MyTaskListAdapter, AA_MyTaskListAdapter.MyTaskListHolder myTaskListHolder, int i, TaskSubmission2 taskSubmission2) {
        this.adapter = aA_MyTaskListAdapter;
        this.holder = myTaskListHolder;
        this.position = i;
        this.item = taskSubmission2;
    }

    @Override
    public final void onClick(View view) {
        AA_MyTaskListAdapter aA_MyTaskListAdapter = adapter;
        AA_MyTaskListAdapter.MyTaskListHolder myTaskListHolder = holder;
        int i = position;
        TaskSubmission2 taskSubmission2 = item;
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = aA_MyTaskListAdapter.listener;
        if (onItemClickListener != null) {
            // The clicked view argument is not used; the holder's look-detail view is reported
            // instead, whichever view this listener is attached to.
            onItemClickListener.onChildClick(myTaskListHolder.lookDetail_tv, "lookDetail", i, taskSubmission2);
        }
    }
}
