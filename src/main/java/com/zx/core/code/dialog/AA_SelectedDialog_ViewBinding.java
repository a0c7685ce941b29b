/*
 * Binds the scan, save and cancel views of the bottom dialog to its fields. A debouncing click
 * listener on each one forwards the tap to the dialog's onClick(View). unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AA_SelectedDialog_ViewBinding implements Unbinder {
  public AA_SelectedDialog target;

  /**
   * The bound views are kept so unbind can detach the listeners it attached.
   */
  public View scanView;

  public View saveView;

  public View cancelView;

  public AA_SelectedDialog_ViewBinding(final AA_SelectedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the buttons apart by comparing
        // the view with its fields.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AA_SelectedDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.save = null;
    target.cancel = null;

    // The listeners are detached before the references are nulled, because after that the views
    // could no longer be reached.
    scanView.setOnClickListener(null);
    scanView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
