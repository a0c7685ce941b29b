/*
 * Relays a click on a TaskRejectAdapter row's pending-audit button to the adapter's child-click
 * listener as tag "check", with the clicked view, the bound position and that position's data
 * item.
 */
package app.adapter.listener;

import android.view.View;

public class CheckClickListener2 implements View.OnClickListener {

    public final TaskRejectAdapter adapter;
    public final int position;

    public CheckClickListener2(TaskRejectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(v, "check", position, adapter.data.get(position));
        }
    }
}
