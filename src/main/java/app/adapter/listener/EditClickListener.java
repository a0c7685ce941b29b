/*
 * Forwards a click from a TaskRejectAdapter row to that adapter's listener as an "eEdit" child
 * click. It passes the clicked view, the position and the item read from the adapter's data when
 * the click happens.
 */
package app.adapter.listener;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    public final TaskRejectAdapter adapter;
    public final int position;

    public EditClickListener(TaskRejectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(it, "eEdit", this.position, adapter.data.get(this.position));
        }
    }
}
