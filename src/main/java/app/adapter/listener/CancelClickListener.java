/*
 * Forwards a tap on a TaskAdapter row's cancel button to the adapter's listener as a "cancel"
 * child click. It passes the clicked view, the bound position and the item read from the adapter's
 * data when the click happens.
 */
package app.adapter.listener;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final TaskAdapter adapter;

    public final int position;

    public CancelClickListener(TaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onChildClick(view, "cancel", position, adapter.data.get(position));
    }
}
