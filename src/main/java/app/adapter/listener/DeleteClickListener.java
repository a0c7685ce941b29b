/*
 * Relays a click on a TaskRejectAdapter row's delete button to the adapter's child-click listener
 * as tag "delete", with the clicked view, the bound position and data.get(position); with no
 * listener, nothing happens.
 */
package app.adapter.listener;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final TaskRejectAdapter adapter;
    public final int position;

    public DeleteClickListener(TaskRejectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(v, "delete", position, adapter.data.get(position));
        }
    }
}
