/*
 * Binds AA_InfoDialog by looking up the close icon and wiring a debounced click that dismisses the
 * dialog. unbind removes that listener and can run only once.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Objects;

public class AA_InfoDialog_ViewBinding implements Unbinder {
  public AA_InfoDialog target;

  public View closeView;

  public AA_InfoDialog_ViewBinding(final AA_InfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'closeIv'");
    ImageView closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // Throws a NullPointerException at once if no dialog was passed, before the listener captures
    // it.
    Objects.requireNonNull(target);
    closeView = view;
    // This is the only listener the binding sets, so close_iv is the only view kept for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    LinearLayout contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    TextView imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_InfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    closeView.setOnClickListener(null);
    closeView = null;
  }
}
