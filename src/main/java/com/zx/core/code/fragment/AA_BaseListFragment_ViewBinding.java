/*
 * Butter Knife binding for AA_BaseListFragment. The constructor finds each view by id in the
 * inflated source, casts it and stores it in the fragment's public fields, then makes the clear
 * icon empty the search box. unbind nulls those fields and detaches the click listener; it may run
 * once only, and a second call throws.
 */
package com.zx.core.code.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

public class AA_BaseListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public AA_BaseListFragment target;

  /**
   * Kept separately so unbind can still remove the listener after the fragment's clean_iv field
   * has been nulled.
   */
  public View cleanIvView;

  public AA_BaseListFragment_ViewBinding(AA_BaseListFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout or the view has
    // another type, so the layout must contain every one of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clean_iv, "field 'clean_iv' and method 'clean_iv'");
    target.clean_iv = Utils.castView(view, R.id.clean_iv, "field 'clean_iv'", ImageView.class);
    cleanIvView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Once initData has added its text watcher, clearing the text also hides this icon again.
        target.search_et.setText("");
      }
    });
  }

  @Override
  public void unbind() {
    AA_BaseListFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tips_tv = null;
    target.search_et = null;
    target.search_layout = null;
    target.layout_empty = null;
    target.content_layout = null;
    target.clean_iv = null;

    cleanIvView.setOnClickListener(null);
    cleanIvView = null;
  }
}
