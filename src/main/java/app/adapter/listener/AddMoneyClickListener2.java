/*
 * Forwards a click on a TaskManagerFailAdapter row to that adapter's child-click listener,
 * reporting the holder's addMoney_tv view, the tag "addMoney_tv", the position captured at
 * construction and data.get(position); with a null listener the click is dropped.
 */
package app.adapter.listener;

import android.view.View;

import com.zx.core.code.adapter.taskmanage.TaskManagerFailAdapter;

public class AddMoneyClickListener2 implements View.OnClickListener {
    public final TaskManagerFailAdapter adapter;
    public final TaskManagerFailAdapter.TaskManagerFailHolder holder;
    public final int position;

    public AddMoneyClickListener2(TaskManagerFailAdapter adapter, TaskManagerFailAdapter.TaskManagerFailHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(holder.addMoney_tv, "addMoney_tv", position, adapter.data.get(position));
        }
    }
}
