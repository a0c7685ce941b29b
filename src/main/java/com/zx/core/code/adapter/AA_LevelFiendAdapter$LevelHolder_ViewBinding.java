/*
 * Connects one level-friend row's views to a LevelHolder and later releases them. The constructor
 * remembers the holder and fills each of its eight view fields by finding the matching id in the
 * source view and casting it to the field's type; a missing or mistyped view stops binding with an
 * error. unbind is single-use: it clears the stored holder before nulling the fields, so a second
 * call sees null and throws.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;

public class AA_LevelFiendAdapter$LevelHolder_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run; this is the only record that the bindings were released.
   */
  public AA_LevelFiendAdapter.LevelHolder target;

  public AA_LevelFiendAdapter$LevelHolder_ViewBinding(AA_LevelFiendAdapter.LevelHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_LevelFiendAdapter.LevelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.userTv = null;
    target.userIdTv = null;
    target.dateTv = null;
    target.moneyTv = null;
    target.label_tv = null;
    target.total_money_tv = null;
    target.status_tv = null;
  }
}
