/*
 * Binds NewUserTaskListActivity by checking that its content container exists and wiring the back
 * view to finish the activity. No activity fields are stored, so unbind only detaches the back
 * listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

public class NewUserTaskListActivity_ViewBinding implements Unbinder {
  public NewUserTaskListActivity target;

  public View backView;

  public NewUserTaskListActivity_ViewBinding(final NewUserTaskListActivity target, View source) {
    this.target = target;

    View view;
    // the content layout is required but not kept
    Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    // Since no activity fields were set, there is nothing to null on the target. The check only
    // rejects a repeated call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
