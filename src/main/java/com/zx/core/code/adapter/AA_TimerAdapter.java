/*
 * Lists scheduled tasks, one item_timer row per TaskSchedule taken by position from the inherited
 * data list. Each row shows the start time and day, a pinned duration in hours, whether the task
 * repeats daily or runs once, and an on/off switch. Switch changes go to a SwitchCheckListener
 * given this adapter, the position and the item.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.SwitchCheckListener;
import app.model.TaskSchedule;
import app.ui.base.BaseRecyclerAdapter;

public class AA_TimerAdapter extends BaseRecyclerAdapter {
    public AA_TimerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_timer;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.switch_on_off)
        public Switch switchOnOff;
        @BindView(R.id.time_length_tv)
        public TextView time_length_tv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        Holder holder = (Holder) baseHolder;
        // Any exception while binding is caught and dropped, so from that point on the row keeps
        // whatever the recycled holder last showed.
        try {
            TaskSchedule data = (TaskSchedule) this.data.get(i);
            holder.timeTv.setText(data.getStartTime());
            holder.dateTv.setText("设置日期 " + data.getStartDay());

            // A duration under one hour hides the duration line; its text is set either way.
            if (data.getHours() < 1) {
                holder.time_length_tv.setVisibility(View.GONE);
            } else {
                holder.time_length_tv.setVisibility(View.VISIBLE);
            }
            holder.time_length_tv.setText("置顶时长:" + data.getHours() + "小时");
            // An isLoop of 1 shows 每天 (daily); any other value shows 一次 (once).
            holder.typeTv.setText(data.getIsLoop() == 1 ? "每天" : "一次");
            // The old listener is removed first because setChecked fires it. Without this,
            // recycling a holder would report a change for the previously shown task.
            holder.switchOnOff.setOnCheckedChangeListener(null);
            // State 0 means on, so the switch is checked only when getState() is 0.
            holder.switchOnOff.setChecked(data.getState() == 0);
            holder.switchOnOff.setOnCheckedChangeListener(new SwitchCheckListener(this, i, data));
        } catch (Exception e) {
        }

    }
}
