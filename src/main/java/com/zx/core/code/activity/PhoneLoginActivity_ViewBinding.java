/*
 * Binds the phone field, the protocol text and the check icon into the activity's fields. A tap on
 * the protocol text or the check icon calls the activity's protocol method. unbind clears the
 * fields and both listeners, and a second call throws.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  public View protocolView;
  public View checkView;

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    // The protocol text is both a stored field and a tap target, so tapping it also flips the
    // agreement check.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol'");
    target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    // The check icon calls the same protocol method, so both views toggle one shared selected
    // state.
    view = Utils.findRequiredView(source, R.id.check_iv, "field 'check_iv' and method 'protocol'");
    target.check_iv = Utils.castView(view, R.id.check_iv, "field 'check_iv'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.protocol_tv = null;
    target.check_iv = null;

    protocolView.setOnClickListener(null);
    protocolView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
