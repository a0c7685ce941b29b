package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.activity.callback.MainActivityRef;
import app.home.HomeFragment2;
import app.net.proxy.ApiProxy;
import app.presenter.common.UserVipPresenter;
import app.rank.model.VipProduct;
import app.ranking.view.SubmitView;
import app.share.BackupUrlCallback;
import app.share.KeyValue;
import app.share.PrimaryUrlCallback;
import app.share.UrlConfig;
import app.ui.lib.core.widget.bottombar.BottomBarItem;
import app.userinfo.UserInfoPresenter;
import app.util2.AppGlobal;
import app.util2.AppUtils;

import base.util.CacheManager;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.sysaro.android.zxlib.view.bottombar.BottomBarLayout;
import com.zx.core.code.fragment.AA_HallFragment;
import com.zx.core.code.fragment.AA_InvitationFragment;
import com.zx.core.code.fragment.AA_MyFragment;
import com.zx.core.code.fragment.HomeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab host every start and login path opens: 0 home, 1 task hall, 2 invite, 3 games (hidden
 * when the start's ShowGame config is off), 4 mine. Other screens switch tabs with the
 * REQUEST_MAIN_SWITCH_FRAGMENT event and ask for a fresh user with REQUEST_USER_UPDATE.
 */
public class MainActivity extends BaseActivity<ApiProxy> implements BottomBarLayout.OnItemSelectedListener, SubmitView {
    public static final String[] TAB_TITLES = {"首页", "大厅", "邀请", "游戏", "我的"};

    public final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    public BottomBarLayout bottomBar;
    public UserInfoPresenter userInfoPresenter;
    public MainActivityRef wakeUpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tabs;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public boolean isExitConfirmEnabled() {
        return true;
    }

    @Override
    public void initView() {
        wakeUpAdapter = new MainActivityRef(this);
        bottomBar = findViewById(R.id.main_bottom_bar);
        for (String title : TAB_TITLES) {
            bottomBar.addItem(new BottomBarItem(this, title));
        }
        if (Boolean.FALSE.equals(AppGlobal.getInstance().cache.get("showGame"))) {
            bottomBar.getItem(3).setVisibility(View.GONE);
        }
        bottomBar.setOnItemSelectedListener(this);
        showTab(0);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onInitData() {
        userInfoPresenter = new UserInfoPresenter(null);
        userInfoPresenter.loadUserInfo();
        new UserVipPresenter(this).loadVipConfig();
        // the link bases ShareManager puts before the user's id (copied link; posters and shares)
        UrlConfig.instance = new UrlConfig(null);
        AppUtils.subscribe(UrlConfig.instance.api.getNewShareUrl(), new PrimaryUrlCallback(UrlConfig.instance));
        AppUtils.subscribe(UrlConfig.instance.api.getShareCodeUrl(), new BackupUrlCallback(UrlConfig.instance));
    }

    /** The VIP configuration, kept in the cache that the publish screen reads its fee rate from. */
    @Override
    public void onSubmit(VipProduct vipProduct) {
        CacheManager.getInstance().cacheMap.put("vipConfig", vipProduct);
    }

    @Override
    public void onError2(int code, String msg) {
    }

    public Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new AA_HallFragment();
            case 2:
                return new AA_InvitationFragment();
            case 3:
                return new HomeFragment2();
            default:
                return new AA_MyFragment();
        }
    }

    /** Selects tab index; the bar calls back onItemSelected, which shows its fragment. */
    public void showTab(int index) {
        if (bottomBar.getCurrentItem() != index) {
            bottomBar.setCurrentItem(index);
        } else {
            showFragment(index);
        }
    }

    /** Shows the fragment of tab index, creating it on first use, and hides the others. */
    public void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
        showFragment(currentPosition);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue event) {
        if ("REQUEST_MAIN_SWITCH_FRAGMENT".equals(event.key) && event.value instanceof Integer) {
            showTab((Integer) event.value);
        } else if ("REQUEST_USER_UPDATE".equals(event.key) || "LOGIN_SUCCESS".equals(event.key)) {
            userInfoPresenter.loadUserInfo();
        } else if ("REQUEST_BIND_INVITE_CODE".equals(event.key)) {
            // A new session without an inviter is offered the screen that binds one.
            Integer parentId = App.userInfo != null ? App.userInfo.getParentId() : null;
            if (parentId == null || parentId == 0) {
                startActivity(new Intent(this, MyInviterActivity.class));
            }
        }
    }
}
