/*
 * Connects a RedPackDetailActivity to its inflated layout in ButterKnife's style. The constructor
 * looks up six required views and stores them into the activity's fields, then gives the back
 * button a debounced click handler that finishes the activity. unbind undoes this exactly once: it
 * nulls all six fields and removes the click listener, and a second call throws
 * IllegalStateException. The activity's initView and onAfterInit read the fields set here.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.fenberel.android.kuaibang.R;

public class RedPackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind nulls it and refuses a second call.
   */
  public RedPackDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  public View backView;

  public RedPackDetailActivity_ViewBinding(final RedPackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.received_tv = Utils.findRequiredViewAsType(source, R.id.received_tv, "field 'received_tv'", TextView.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.emptyRecyclerView, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    // The back id comes from a library's R class, so the layout must contain a view with that id
    // or binding fails.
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
    RedPackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.phoneTv = null;
    target.moneyTv = null;
    target.emptyTv = null;
    target.received_tv = null;
    // Nulling the fields stops the activity from holding views of a layout that is no longer
    // bound.
    target.emptyRecyclerView = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
