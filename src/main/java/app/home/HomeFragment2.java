/*
 * Home screen with up to three game cards, each opening a separate external SDK page for the
 * logged-in user. bindViews creates the three static tool instances that the click handler needs
 * and starts a three-second blink of two card labels. initData wires the cards and the reload
 * button, and initListeners puts the empty view into loading and requests the GameSwith config
 * through a lazily built ConfigPresenter. onInfo shows each card whose flag is 1, onError2
 * switches the empty view to an empty or error state, and all views come from an id cache that
 * onDestroyView clears.
 */
package app.home;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.net.proxy.ApiProxy;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.ui.ids.ResourceIds;
import app.service.oss.OaidManager;
import app.share.AppHelper;
import app.share.DYTool;
import app.share.AdSdkInitializer;
import app.share.DeviceInfo;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysaro.android.zxlib.view.EmptyView;
import com.pceggs.workwall.AdListActivity;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.fenberel.android.kuaibang.App;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment2 extends BaseFragment<ApiProxy<?, ?>> implements DetailView {
    public HashMap _$_findViewCache;
    /**
     * Created on the first getValue call, in initListeners, and reused for every reload after
     * that.
     */
    public final Lazy<ConfigPresenter> presenter2$delegate = AppUtils.lazy(() -> new ConfigPresenter(this));
    /**
     * Holds the blink subscription from bindViews so that onDestroy can stop it; it is null once
     * disposed.
     */
    private Disposable blinkDisposable;

    @Override
    public ApiProxy<?, ?> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void bindViews() {
        // These static instances must exist before any card click, because onCardClicked throws a
        // RuntimeException when the matching one is null; each bindViews call replaces them with
        // instances tied to the current context or activity.
        DYTool.instance = new DYTool(this.context);
        AdSdkInitializer.instance = new AdSdkInitializer(this.context);
        DeviceInfo.instance = new DeviceInfo(getActivity());
        // Emits at once and then every 3 seconds, delivered on the main thread because the
        // consumer touches views; each tick restarts the label animations.
        blinkDisposable = Observable.interval(0L, 3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new LabelBlinkConsumer<>(this));
    }

    @Override
    public void initData() {
        ConstraintLayout xwLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.xw);
        if (xwLayout != null) {
            // Ids 0, 1 and 2 all lead to the same onCardClicked, which tells the cards apart by
            // the clicked view, not by the id.
            xwLayout.setOnClickListener(new HomeClickListener(0, this));
        }
        ConstraintLayout dyLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.dy);
        if (dyLayout != null) {
            dyLayout.setOnClickListener(new HomeClickListener(1, this));
        }
        ConstraintLayout xgwLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.xgw);
        if (xgwLayout != null) {
            xgwLayout.setOnClickListener(new HomeClickListener(2, this));
        }
        EmptyView emptyView = (EmptyView) _$_findCachedViewById(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
                @Override
                public final void onReloadClick(EmptyView view) {
                    // Reload reruns the whole load sequence: loading state first, then a fresh
                    // config request.
                    initListeners();
                }
            });
        }
    }

    @Override
    public void initListeners() {
        if (((EmptyView) _$_findCachedViewById(ResourceIds.emptyView)) != null) {
            EmptyView emptyView = (EmptyView) _$_findCachedViewById(ResourceIds.emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (((EmptyView) _$_findCachedViewById(ResourceIds.emptyView)) != null) {
            ((EmptyView) _$_findCachedViewById(ResourceIds.emptyView)).showLoading();
        }
        // The screen changes after this only in the DetailView handlers onInfo and onError2.
        presenter2$delegate.getValue().loadConfig("GameSwith");
    }

    @Override
    public void onInfo(JSONObject jsonObject) {
        EmptyView emptyView = (EmptyView) _$_findCachedViewById(ResourceIds.emptyView);
        if (emptyView != null) {
            // The loading view is hidden even for a null object, which leaves the cards
            // as the layout declares them.
            emptyView.setVisibility(View.GONE);
        }
        if (jsonObject != null) {
            ConstraintLayout xwLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.xw);
            if (xwLayout != null) {
                // fastjson's getIntValue gives 0 for a missing key, so a card shows only when its
                // flag is exactly 1; for example {"xw":1,"dy":0} shows xw and hides dy and xgw.
                xwLayout.setVisibility(jsonObject.getIntValue("xw") == 1 ? View.VISIBLE : View.GONE);
            }
            ConstraintLayout dyLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.dy);
            if (dyLayout != null) {
                dyLayout.setVisibility(jsonObject.getIntValue("dy") == 1 ? View.VISIBLE : View.GONE);
            }
            ConstraintLayout xgwLayout = (ConstraintLayout) _$_findCachedViewById(ResourceIds.xgw);
            if (xgwLayout != null) {
                xgwLayout.setVisibility(jsonObject.getIntValue("xgw") == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * List results are ignored; this screen uses only the config object.
     */
    @Override
    public void onList(JSONArray jsonArray) {
    }

    @Override
    public void onError2(int code, String msg) {
        // Code -6 gets the empty message, and every other code gets the failure message through
        // showError.
        if (-6 == code) {
            EmptyView emptyView = (EmptyView) _$_findCachedViewById(ResourceIds.emptyView);
            if (emptyView != null) {
                emptyView.showEmpty("暂无内容");
            }
        } else {
            EmptyView emptyView = (EmptyView) _$_findCachedViewById(ResourceIds.emptyView);
            if (emptyView != null) {
                emptyView.showError("加载失败！", true);
            }
        }
    }

    /**
     * Checks login with the fragment's context first, then matches the clicked view against the
     * cached card views; Intrinsics.areEqual is null-safe, so a card missing from the layout
     * simply never matches.
     */
    public static final void onCardClicked(HomeFragment2 fragment, View view) {
        if (AppHelper.checkLogin(fragment.context)) {
            if (Intrinsics.areEqual(view, (ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.xw))) {
                AdSdkInitializer xwTool = AdSdkInitializer.instance;
                // A null instance means bindViews has not run, and that ends in a RuntimeException
                // rather than a silent no-op.
                if (xwTool == null) {
                    throw new RuntimeException("请初始化XWTool");
                }
                // Login is checked a second time, against the tool's own context, before the page
                // opens.
                if (AppHelper.checkLogin(xwTool.context)) {
                    // The page is configured with the user id, page type 0 and the OAID held by
                    // OaidManager.
                    XWADPage.jumpToAD(new XWADPageConfig.Builder(App.userInfo.getId()).pageType(0).actionBarBgColor("#ff2c26").actionBarTitle("简单游戏").actionBarBackImageRes(R.mipmap.ic_back_white).msaOAID(OaidManager.getInstance().oaid).build());
                }
            } else if (Intrinsics.areEqual(view, (ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.dy))) {
                DYTool dyTool = DYTool.instance;
                if (dyTool == null) {
                    throw new RuntimeException("请初始化DYTool");
                }
                if (AppHelper.checkLogin(dyTool.context)) {
                    c.h.a.a.a.e().d(dyTool.context, App.userInfo.getId(), 0);
                }
            } else if (Intrinsics.areEqual(view, (ConstraintLayout) fragment._$_findCachedViewById(ResourceIds.xgw))) {
                DeviceInfo xiangWanTool = DeviceInfo.instance;
                if (xiangWanTool == null) {
                    throw new RuntimeException("请初始化XiangWanTool");
                }
                if (AppHelper.checkLogin(xiangWanTool.activity)) {
                    Activity activity = xiangWanTool.activity;
                    String userId = App.userInfo.getId();
                    String deviceId = xiangWanTool.deviceId;
                    // The instance's channel field is sent under the xwdeviceid extra, separately
                    // from deviceId.
                    String xwDeviceId = xiangWanTool.channel;
                    // The provider authority is the app package name plus .fileprovider, so
                    // package p.q gives p.q.fileprovider.
                    String authorities = xiangWanTool.activity.getPackageName() + ".fileprovider";
                    String[] adListArray = AdListActivity.t;
                    Intent intent = new Intent(activity, AdListActivity.class);
                    intent.putExtra("pid", "YOUR_PID");
                    intent.putExtra("key", "YOUR_APP_KEY");
                    intent.putExtra("userId", userId);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("xwdeviceid", xwDeviceId);
                    intent.putExtra("authorities", authorities);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // bindViews runs again only for a new content view, which BaseFragment inflates after
        // onDestroy, so the blink stops here rather than with the view.
        if (blinkDisposable != null) {
            blinkDisposable.dispose();
            blinkDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the references to the old view tree, so the next view is looked up fresh
        // instead of returning detached views.
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up each id once in the fragment's current view tree. A cached null is not trusted,
     * because get returns null and the lookup repeats. With no root view, before the view exists
     * or after it is gone, the method returns null without caching, which is why every caller
     * null-checks.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View foundView = root.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
