/*
 * Relays a click to the TaskManagerFailAdapter's child-click listener with tag "reedit", the bound
 * position and its data item; the reported view is the holder's reEditTv, not the view that
 * received the click. Nothing happens if the listener is null.
 */
package app.adapter.listener;

import android.view.View;

import com.zx.core.code.adapter.taskmanage.TaskManagerFailAdapter;

/**
 * 重新编辑点击事件
 */
public class ReEditClickListener implements View.OnClickListener {

    public final TaskManagerFailAdapter adapter;
    public final TaskManagerFailAdapter.TaskManagerFailHolder holder;
    public final int position;

    public ReEditClickListener(TaskManagerFailAdapter adapter, TaskManagerFailAdapter.TaskManagerFailHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(holder.reEditTv, "reedit", position, adapter.data.get(position));
        }
    }
}
