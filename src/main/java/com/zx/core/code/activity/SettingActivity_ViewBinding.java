/*
 * Wires SettingActivity to its layout. The constructor looks up the required views, stores three
 * label fields on the activity and attaches click handlers that call back into it, and unbind
 * undoes all of this. The views held here exist only so unbind can detach those handlers. unbind
 * must run once, because a second call throws.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.ids.ResourceIds;

/**
 * Binds SettingActivity's version and size labels. Tapping the version checks for an update,
 * tapping the cache size clears the cache, and the logout view logs out after a confirmation.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View versionView;

  public View clearCacheView;

  public View logoutView;

  /**
   * The required-view lookups fail when a view is missing or is not a TextView, and the
   * description strings only name the binding in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.version_tv, "field 'version_tv' and method 'checkVersion'");
    target.version_tv = Utils.castView(view, R.id.version_tv, "field 'version_tv'", TextView.class);
    versionView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap does not run checkVersion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "field 'clearCache_tv' and method 'clearCache'");
    target.clearCache_tv = Utils.castView(view, R.id.clear_cache_tv, "field 'clearCache_tv'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    // The data-size label is bound as a field only and gets no click handler.
    target.clearData_tv = Utils.findRequiredViewAsType(source, R.id.clear_data_tv, "field 'clearData_tv'", TextView.class);
    // The logout view is found through ResourceIds instead of R and is held only so its handler
    // can be removed later; no activity field receives it.
    view = Utils.findRequiredView(source, ResourceIds.logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running on released
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and the held views releases them once the screen is unbound.
    target.version_tv = null;
    target.clearCache_tv = null;
    target.clearData_tv = null;

    versionView.setOnClickListener(null);
    versionView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
