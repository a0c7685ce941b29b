/*
 * Connects one task-submission row's views to a MyTaskListHolder and later releases them. The
 * constructor keeps the holder and fills its eight view fields from the source view by id, cast to
 * each field's type; a missing or mistyped view stops binding with an error. The ids resolve
 * through the R class imported here. unbind clears the stored holder first and then nulls the same
 * eight fields, so it works once and throws on any later call.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.tencent.qcloud.tim.uikit.R;

public class AA_MyTaskListAdapter$MyTaskListHolder_ViewBinding implements Unbinder {

  public AA_MyTaskListAdapter.MyTaskListHolder target;

  public AA_MyTaskListAdapter$MyTaskListHolder_ViewBinding(AA_MyTaskListAdapter.MyTaskListHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.lookDetail_tv = Utils.findRequiredViewAsType(source, R.id.look_detail_tv, "field 'lookDetail_tv'", TextView.class);
    // the holder has no bgLayout field; the view is only looked up
    ConstraintLayout bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AA_MyTaskListAdapter.MyTaskListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.userTv = null;
    target.dateTv = null;
    target.tipsTv = null;
    target.btn1 = null;
    target.btn2 = null;
    target.moneyTv = null;
    target.lookDetail_tv = null;
  }
}
