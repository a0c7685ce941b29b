/*
 * Forwards a click to the TaskManageAdapter's listener as a "refresh" child click, passing the
 * position and TaskSummary captured when the listener was built.
 */
package app.adapter.listener;

import android.view.View;

import app.model.TaskSummary;

public final class RefreshClickListener implements View.OnClickListener {
    public final TaskManageAdapter owner;
    public final TaskManageAdapter.TaskManageHolder info;
    public final int position;
    public final TaskSummary task;

    public RefreshClickListener(TaskManageAdapter owner, TaskManageAdapter.TaskManageHolder info, int position, TaskSummary task) {
        this.owner = owner;
        this.info = info;
        this.position = position;
        this.task = task;
    }

    @Override
    public final void onClick(View it) {
        // The holder's detailTv is reported as the source view rather than the clicked view; with
        // no listener set, nothing happens.
        if (this.owner.listener != null) {
            this.owner.listener.onChildClick(this.info.detailTv, "refresh", this.position, this.task);
        }
    }
}
