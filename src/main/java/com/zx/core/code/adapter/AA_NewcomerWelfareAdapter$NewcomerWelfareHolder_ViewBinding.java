package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills NewcomerWelfareHolder's view fields from the item view; unbind sets them back to null.
 */
public class AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding implements Unbinder {
  public AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target;

  public AA_NewcomerWelfareAdapter$NewcomerWelfareHolder_ViewBinding(AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.numTv = Utils.findRequiredViewAsType(source, 2131297303, "field 'numTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, 2131297813, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, 2131296597, "field 'contentTv'", TextView.class);
    target.getRedPack = Utils.findRequiredViewAsType(source, 2131296840, "field 'getRedPack'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, 2131297180, "field 'money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_NewcomerWelfareAdapter.NewcomerWelfareHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.getRedPack = null;
    target.money_tv = null;
  }
}
