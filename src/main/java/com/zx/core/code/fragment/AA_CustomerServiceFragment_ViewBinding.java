/*
 * Butter Knife binding that stores the required CustomerServiceLayout in the fragment's
 * chatLayout. unbind clears it again and throws if run a second time.
 */
package com.zx.core.code.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.view.CustomerServiceLayout;

public class AA_CustomerServiceFragment_ViewBinding implements Unbinder {
  public AA_CustomerServiceFragment target;

  public AA_CustomerServiceFragment_ViewBinding(AA_CustomerServiceFragment target, View source) {
    this.target = target;

    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'chatLayout'", CustomerServiceLayout.class);
  }

  @Override
  public void unbind() {
    AA_CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
  }
}
