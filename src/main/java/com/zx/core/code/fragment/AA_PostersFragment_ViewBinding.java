/*
 * Binds the poster fragment's views and clicks: it assigns the pager to the fragment and attaches
 * click handlers to the save and invite views. Save runs PosterSaveTask on an io thread and hands
 * results to SaveImageConsumer on the main thread. Invite opens a bottom menu for the current
 * page. unbind clears these references and can only be called once.
 */
package com.zx.core.code.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.home.handlers.PosterSaveTask;
import app.home.handlers.SaveImageConsumer;
import app.util2.AppUtils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fenberel.android.kuaibang.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class AA_PostersFragment_ViewBinding implements Unbinder {
  public AA_PostersFragment target;

  public View saveLayoutView;

  public View inviteView;

  public AA_PostersFragment_ViewBinding(final AA_PostersFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups fail at bind time if the layout lacks the view, instead of leaving a null
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewPager.class);
    view = Utils.findRequiredView(source, R.id.save_layout, "method 'save_layout'");
    saveLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts at most one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AA_PostersFragment fragment = target;
        Objects.requireNonNull(fragment);
        Observable.create(new PosterSaveTask(fragment)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveImageConsumer(fragment));
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AA_PostersFragment fragment = target;
        // Passes the fragment's currentIndex so the menu acts on the page currently shown.
        AppUtils.showBottomMenu(fragment.getActivity(), fragment.contentView, fragment.currentIndex);
      }
    });
  }

  @Override
  public void unbind() {
    AA_PostersFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
