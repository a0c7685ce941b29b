/*
 * Connects one newcomer-welfare row's views to a NewcomerWelfareHolder and later releases them.
 * The constructor stores the holder and fills its five view fields from the source view by id,
 * cast to each field's type; a missing or mistyped view stops binding with an error. unbind works
 * once: it clears the stored holder before nulling the fields, so a repeated call throws
 * IllegalStateException.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding implements Unbinder {
  public AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target;

  public AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding(AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.getRedPack = Utils.findRequiredViewAsType(source, R.id.get_red_pack, "field 'getRedPack'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.getRedPack = null;
    target.money_tv = null;
  }
}
