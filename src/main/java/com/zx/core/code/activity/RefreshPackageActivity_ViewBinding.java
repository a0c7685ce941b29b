/*
 * Connects a RefreshPackageActivity to its layout and holds its button actions. The constructor
 * stores three views into the activity and gives four buttons debounced click handlers: back
 * finishes the activity, open VIP and usage record start other screens, and buy sends the
 * purchase. The buy handler reads the money of the package at adapter.selectedPosition and, if the
 * presenter's checkLogin returns false, shows loading through the presenter's view and subscribes
 * to the buyFlush call with a DetailCallback built on the same presenter. unbind runs once,
 * nulling the fields and all four listeners.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.api.TaskApi;
import app.mvp.detail.DetailCallback;
import app.mvp.detail.DetailPresenter;
import app.mvp.detail.DetailView;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.v2.activity.V2VipActivity;

import java.math.BigDecimal;
import java.util.Objects;

public class RefreshPackageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind nulls it and refuses a second call.
   */
  public RefreshPackageActivity target;

  public View backView;

  /**
   * This and the next two fields are kept only so unbind can remove their click listeners.
   */
  public View buyView;

  public View openVipView;

  public View useRecordView;

  public RefreshPackageActivity_ViewBinding(final RefreshPackageActivity target, View source) {
    this.target = target;

    View view;
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.depict_tv = Utils.findRequiredViewAsType(source, R.id.depict_tv, "field 'depict_tv'", TextView.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "method 'buy_tv'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RefreshPackageActivity activity = target;
        // The activity's presenter is cast to DetailPresenter, which is what its createPresenter
        // returns.
        DetailPresenter presenter = (DetailPresenter) activity.presenter;
        // selectedPosition indexes the package list built in initView, so it must stay within its
        // eight entries.
        BigDecimal money = activity.packages.get(activity.adapter.selectedPosition).getMoney();
        // The request is sent only when checkLogin returns false.
        if (!presenter.checkLogin()) {
          ErrorHandler baseView = presenter.view;
          // With no view held by the presenter, the loading step is skipped but the request is
          // still sent.
          if (baseView != null) {
            ((DetailView) baseView).showLoading();
          }
          // Sends the user id from the app-wide user info and the selected package's money.
          AppUtils.subscribe(((TaskApi) presenter.model).buyFlush(App.userInfo.getId(), money), new DetailCallback(presenter));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "method 'open_vip_tv'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RefreshPackageActivity activity = target;
        // Fails with NullPointerException if the binding was made with a null activity.
        Objects.requireNonNull(activity);
        AppUtils.startActivity(activity, V2VipActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_record, "method 'use_record'");
    useRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RefreshPackageActivity activity = target;
        Objects.requireNonNull(activity);
        AppUtils.startActivity(activity, RefreshRecordActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    RefreshPackageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num_tv = null;
    target.recyclerView = null;
    target.depict_tv = null;

    // Each listener is removed so no handler keeps the activity alive after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    useRecordView.setOnClickListener(null);
    useRecordView = null;
  }
}
