/*
 * Binds the hall fragment's views and click handlers. The constructor looks up each view by id in
 * the inflated root, casts it to the widget type it needs, and stores it in the fragment's fields.
 * It attaches debounced click listeners to five views and keeps those five in its own fields so
 * they can be detached later. unbind reverses this: it clears the fragment's view fields, removes
 * the listeners and drops every reference. unbind can succeed only once per binding, because the
 * second call finds target null and throws.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.UserAccount;
import app.share.AppHelper;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.EverydayWelfareActivity;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.activity.SearchActivity;

import java.util.Objects;

public class AA_HallFragment_ViewBinding implements Unbinder {
    public AA_HallFragment target;
    /**
     * These hold the five views that carry click listeners, so unbind can detach them; publish_ll
     * and search_tv are kept only here and never stored on the fragment.
     */
    public View countdownTimeView;
    public View publishLlView;
    public View viewSwitcherView;
    public View typeTvView;
    public View searchTvView;

    /**
     * Expects a fully inflated layout, because each required lookup fails when its id is absent or
     * its view has the wrong type. After construction the fragment's view fields are filled and
     * the listeners are live until unbind.
     */
    public AA_HallFragment_ViewBinding(final AA_HallFragment fragment, View view) {
        this.target = fragment;
        // rootContainer is only looked up, not kept
        Utils.findRequiredViewAsType(view, R.id.rootContainer, "field 'rootContainer'", CoordinatorLayout.class);
        // Fails fast with NullPointerException when no fragment was passed, before any fragment
        // field is written.
        Objects.requireNonNull(fragment);
        fragment.appBarLayout = (AppBarLayout) Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // Lookup and cast are separate steps here because the raw view is needed twice: once as
        // the fragment field and once as the host of the click listener.
        View switcher = Utils.findRequiredView(view, R.id.viewSwitcher, "field 'viewSwitcher' and method 'textSwitcher'");
        fragment.viewSwitcher = (ViewSwitcher) Utils.castView(switcher, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        this.viewSwitcherView = switcher;
        switcher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Objects.requireNonNull(fragment);
            }
        });
        fragment.tabLayout = (TabLayout) Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        fragment.recommend_title_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.recommend_title_tv, "field 'recommend_title_tv'", TextView.class);
        fragment.countdown_time_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.countdown_time_tv, "field 'countdown_time_tv'", TextView.class);
        // countdown_time is kept as a plain View, both on the fragment and in this binding, so no
        // cast is applied.
        View countdown = Utils.findRequiredView(view, R.id.countdown_time, "field 'countdown_time' and method 'countdown_time'");
        fragment.countdown_time = countdown;
        this.countdownTimeView = countdown;
        countdown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Uses the fragment's context read at click time, so the target activity is
                // launched from whatever host the fragment is attached to then.
                AppUtils.startActivity(fragment.getContext(), EverydayWelfareActivity.class);
            }
        });
        fragment.recyclerView = (EmptyRecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        fragment.smartRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.empty_layout = Utils.findRequiredView(view, R.id.empty_layout, "field 'empty_layout'");
        fragment.sort_tabLayout = (QMUITabSegment) Utils.findRequiredViewAsType(view, R.id.sort_tabLayout, "field 'sort_tabLayout'", QMUITabSegment.class);
        View typeTv = Utils.findRequiredView(view, R.id.type_tv, "field 'type_tv' and method 'type_tv'");
        fragment.type_tv = (TextView) Utils.castView(typeTv, R.id.type_tv, "field 'type_tv'", TextView.class);
        this.typeTvView = typeTv;
        typeTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is cast back to TextView and passed to the fragment's type_tv
                // handler, so the handler receives the tapped widget itself.
                fragment.type_tv((TextView) Utils.castParam(view, "doClick", 0, "type_tv", 0, TextView.class));
            }
        });
        fragment.filterView = Utils.findRequiredView(view, R.id.filterView, "field 'filterView'");
        fragment.title_layout = Utils.findRequiredView(view, R.id.title_layout, "field 'title_layout'");
        fragment.unreadTv = (TextView) Utils.findRequiredViewAsType(view, R.id.unreadTv, "field 'unreadTv'", TextView.class);
        fragment.msgView = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.msgView, "field 'msgView'", FrameLayout.class);
        fragment.tips_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        // This view is bound only for its click method; no fragment field receives it.
        View publishLl = Utils.findRequiredView(view, R.id.publish_ll, "method 'publish_ll'");
        this.publishLlView = publishLl;
        publishLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AA_HallFragment hallFragment = fragment;
                // When checkLogin returns false the click does nothing further here.
                if (AppHelper.checkLogin(hallFragment.getContext())) {
                    hallFragment.startActivity(new Intent(hallFragment.getContext(), PublishTypeActivity.class));
                }
            }
        });
        View searchTv = Utils.findRequiredView(view, R.id.search_tv, "method 'search_tv'");
        this.searchTvView = searchTv;
        searchTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                BaseFragment baseFragment = fragment;
                if (AppHelper.checkLogin(baseFragment.getContext())) {
                    UserAccount userAccount = App.userInfo;
                    // Gate on the account score. With no account loaded, or a score of 29, the
                    // toast is shown. A score of 30 or more opens SearchActivity.
                    if (userAccount == null || userAccount.getScore() < 30) {
                        AppUtils.showToast("信誉积分不小于30就可以使用了哦！");
                    } else {
                        AppUtils.startActivity(baseFragment.getContext(), SearchActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Must be called at most once; clearing target first is what makes a repeated call fall
     * through to the exception.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        AA_HallFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.appBarLayout = null;
            fragment.viewSwitcher = null;
            fragment.tabLayout = null;
            fragment.recommend_title_tv = null;
            fragment.countdown_time_tv = null;
            fragment.countdown_time = null;
            fragment.recyclerView = null;
            fragment.smartRefreshLayout = null;
            fragment.empty_layout = null;
            fragment.sort_tabLayout = null;
            fragment.type_tv = null;
            fragment.filterView = null;
            fragment.title_layout = null;
            fragment.unreadTv = null;
            fragment.msgView = null;
            fragment.tips_tv = null;
            // Listeners are removed before the references are dropped, so detached views no longer
            // call back into the fragment.
            this.viewSwitcherView.setOnClickListener(null);
            this.viewSwitcherView = null;
            this.countdownTimeView.setOnClickListener(null);
            this.countdownTimeView = null;
            this.typeTvView.setOnClickListener(null);
            this.typeTvView = null;
            this.publishLlView.setOnClickListener(null);
            this.publishLlView = null;
            this.searchTvView.setOnClickListener(null);
            this.searchTvView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
