/*
 * Passes a click to the TaskManagerFailAdapter's child-click listener with the holder's
 * apply_refund_tv, the tag "apply_refund", the fixed position and its data item, and does nothing
 * while no listener is set.
 */
package app.adapter.listener;

import android.view.View;

import com.zx.core.code.adapter.taskmanage.TaskManagerFailAdapter;

/**
 * 申请退款点击事件
 */
public class ApplyRefundClickListener implements View.OnClickListener {
    public final TaskManagerFailAdapter adapter;
    public final TaskManagerFailAdapter.TaskManagerFailHolder holder;
    public final int position;
    public ApplyRefundClickListener(TaskManagerFailAdapter adapter, TaskManagerFailAdapter.TaskManagerFailHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The item is looked up at click time, not when the listener was built.
            adapter.listener.onChildClick(holder.apply_refund_tv, "apply_refund", position, adapter.data.get(position));
        }
    }
}
