/*
 * Binds V2GameFragment's emptyView from the inflated layout and clears it on unbind; a second
 * unbind throws because target was already nulled.
 */
package com.zx.core.code.v2.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyView;
import com.fenberel.android.kuaibang.R;

public class V2GameFragment_ViewBinding implements Unbinder {
  public V2GameFragment target;

  public V2GameFragment_ViewBinding(V2GameFragment target, View source) {
    this.target = target;

    // Throws if the layout has no emptyView of this type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    V2GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
