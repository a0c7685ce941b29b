/*
 * Binds SearchActivity's views and clicks by hand in the ButterKnife style. The constructor looks
 * up each required view in the given layout, assigns the fields the activity uses, and sets
 * debounced click listeners on the search button, the clear icon and the cancel text. Some views
 * are looked up but not kept, so the layout must still contain them. unbind() undoes the field
 * assignments and listeners and may run only once.
 */
package com.zx.core.code.activity;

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
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.view.RefreshHead;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  public SearchActivity target;

  /**
   * The three views below are kept only so unbind can remove their click listeners.
   */
  public View searchTvView;

  public View cleanIvView;

  public View cancelTvView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'search_tv'");
    TextView search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTvView = view;
    // The debouncing listener drops repeated taps that come too close together, which avoids
    // firing the same search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same reset as the keyboard search action: a button search always starts again from page
        // 1.
        target.page = 1;
        target.search();
      }
    });
    // These three lookups only require the views to exist; the results are not stored.
    RefreshHead refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshHead.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    LinearLayout contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    BallPulseFooter footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", BallPulseFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clean_iv, "field 'clean_iv' and method 'clean_iv'");
    target.clean_iv = Utils.castView(view, R.id.clean_iv, "field 'clean_iv'", ImageView.class);
    cleanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Emptying the box also makes the activity's text watcher hide this clear icon.
        target.searchEt.setText("");
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelTv'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel closes the search screen.
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.clean_iv = null;
    target.tips_tv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    cleanIvView.setOnClickListener(null);
    cleanIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
