/*
 * Butter Knife view binding for AA_GameFragment: the constructor fetches the required top_bg view
 * from source as a ConstraintLayout.
 */
package com.zx.core.code.fragment;

import com.fenberel.android.kuaibang.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_GameFragment_ViewBinding implements Unbinder {
  public AA_GameFragment_ViewBinding(AA_GameFragment target, View source) {
    // Fails with an exception naming topBg if top_bg is missing or of another type.
    ConstraintLayout topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ConstraintLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
