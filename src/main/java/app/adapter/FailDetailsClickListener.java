/*
 * Forwards a tap on a row's fail-details control to the adapter's item click listener, with the
 * tag "failDetails", the row index and that row's data element.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;

public final class FailDetailsClickListener implements View.OnClickListener {

    public final TaskCheckListAdapter adapter;

    public final int position;

    public FailDetailsClickListener(TaskCheckListAdapter taskCheckListAdapter, int i) {
        this.adapter = taskCheckListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TaskCheckListAdapter taskCheckListAdapter = adapter;
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = taskCheckListAdapter.listener;
        // With no listener registered the tap is ignored, and the element is fetched from the list
        // only when a listener exists.
        if (onItemClickListener != null) {
            int i = position;
            onItemClickListener.onChildClick(view, "failDetails", i, taskCheckListAdapter.data.get(i));
        }
    }
}
