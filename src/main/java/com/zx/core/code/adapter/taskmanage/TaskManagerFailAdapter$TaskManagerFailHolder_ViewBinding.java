/*
 * Connects a failed-task list row's holder to its layout. The constructor looks up each required
 * TextView by id and stores it in the holder's public fields. unbind later nulls those fields. It
 * can run only once, because it clears target and a second call throws.
 */
package com.zx.core.code.adapter.taskmanage;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaskManagerFailAdapter$TaskManagerFailHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  public TaskManagerFailAdapter.TaskManagerFailHolder target;

  public TaskManagerFailAdapter$TaskManagerFailHolder_ViewBinding(TaskManagerFailAdapter.TaskManagerFailHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not a
    // TextView. A layout change that drops one of these ids therefore fails here at binding time
    // rather than later at setText.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.watchTv = Utils.findRequiredViewAsType(source, R.id.watch_tv, "field 'watchTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    TextView lastTvView = Utils.findRequiredViewAsType(source, R.id.last_tv, "field 'lastTv'", TextView.class);
    target.lastNumTv = Utils.findRequiredViewAsType(source, R.id.last_num_tv, "field 'lastNumTv'", TextView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    TextView stateTvView = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.reEditTv = Utils.findRequiredViewAsType(source, R.id.re_edit_tv, "field 'reEditTv'", TextView.class);
    target.apply_refund_tv = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv, "field 'apply_refund_tv'", TextView.class);
    target.addMoney_tv = Utils.findRequiredViewAsType(source, R.id.add_money_tv, "field 'addMoney_tv'", TextView.class);

  }

  @Override
  public void unbind() {
    TaskManagerFailAdapter.TaskManagerFailHolder target = this.target;
    // Clearing target right after this check makes any later unbind call trip the check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.nameTv = null;
    target.moneyTv = null;
    target.watchTv = null;
    target.totalTv = null;
    target.successTv = null;
    target.lastNumTv = null;
    target.topTv = null;
    target.reEditTv = null;
    target.apply_refund_tv = null;
    target.addMoney_tv = null;


  }
}
