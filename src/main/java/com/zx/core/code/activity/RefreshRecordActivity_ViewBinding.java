/*
 * Connects a RefreshRecordActivity to its inflated layout in ButterKnife's style. The constructor
 * stores three required views into the activity and gives the back button a debounced click
 * handler that finishes it. unbind undoes this exactly once, nulling the fields and removing the
 * listener, and a second call throws IllegalStateException.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

public class RefreshRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind nulls it and refuses a second call.
   */
  public RefreshRecordActivity target;

  public View backView;

  public RefreshRecordActivity_ViewBinding(final RefreshRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    // The back id comes from a library's R class, so the layout must contain a view with that id.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    RefreshRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.layout_empty = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
