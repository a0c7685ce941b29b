/*
 * Passes a switch toggle from an AA_TimerAdapter row to that adapter's listener as a "switch"
 * child click, with the position and TaskSchedule captured when the listener was made. The new
 * checked state is not forwarded, so the receiver must read it from the button view.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.zx.core.code.adapter.AA_TimerAdapter;

import app.model.TaskSchedule;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TaskSchedule item;
    public final int position;
    public final AA_TimerAdapter adapter;

    public SwitchCheckListener(AA_TimerAdapter aa_timerAdapter, int position, TaskSchedule item) {
        this.adapter = aa_timerAdapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener registered on the adapter the toggle is silently ignored.
        if (adapter.listener != null) {
            adapter.listener.onChildClick(buttonView, "switch", position, item);
        }
    }
}
