/*
 * Binds the schedule row holder's time, date, type and duration text views and its on/off Switch
 * by id, and clears all five on unbind. The lookups run when the holder binds itself; a second
 * unbind throws.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_TimerAdapter$Holder_ViewBinding implements Unbinder {
  public AA_TimerAdapter.Holder target;

  public AA_TimerAdapter$Holder_ViewBinding(AA_TimerAdapter.Holder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The switch lookup requires an android.widget.Switch at that id, otherwise it throws.
    target.switchOnOff = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switchOnOff'", Switch.class);
    target.time_length_tv = Utils.findRequiredViewAsType(source, R.id.time_length_tv, "field 'time_length_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_TimerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.dateTv = null;
    target.typeTv = null;
    target.switchOnOff = null;
    target.time_length_tv = null;
  }
}
