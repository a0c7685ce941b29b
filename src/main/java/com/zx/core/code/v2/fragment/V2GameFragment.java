/*
 * Shows a game page for the signed-in user or a login prompt otherwise. bindViews sets
 * AdSdkInitializer.instance and then calls loadPageFragment, which throws without that instance,
 * builds an XWADPageConfig from App.userInfo and swaps the XWPageFragment into the container. Once
 * initData registers the fragment with EventBus, a "USER_UPDATE_OK" event reruns loadPageFragment
 * on the main thread.
 */
package com.zx.core.code.v2.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.model.UserAccount;
import app.service.oss.AppFlags;
import app.service.oss.OaidManager;
import app.share.AdSdkInitializer;
import app.share.AppHelper;
import app.share.KeyValue;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.EmptyView;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xianwan.sdklibrary.page.XWPageFragment;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.PhoneLoginActivity;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @note 游戏
 */

@SuppressLint("NonConstantResourceId")
public class V2GameFragment extends BaseFragment  {
    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    /**
     * Null while no user is signed in; otherwise the page most recently put into
     * R.id.fToolContainer.
     */
    public Fragment pageFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void bindViews() {
        Context context = getContext();
        // Replaced on every bindViews call, and must be set before loadPageFragment, which checks
        // it.
        AdSdkInitializer.instance = new AdSdkInitializer(context);
        emptyView.getEmptyReloadTv().setText("去登录");
        loadPageFragment();
    }

    /** @note 游戏页 */
    public final void loadPageFragment() {
        if(AdSdkInitializer.instance == null)
            throw new RuntimeException("请初始化XWTool");

        UserAccount userInfo = App.userInfo;
        XWADPageConfig xwADPageConfig = null;
        // For example, App.userInfo being null leaves the config null, so pageFragment is null
        // below and the login prompt is shown.
        if (userInfo != null) {
            xwADPageConfig = new XWADPageConfig.Builder(userInfo.getId())
                    .pageType(0)
                    .actionBarBgColor("#ff4b2b")
                    .actionBarTitleColor("#ffffff")
                    .setNoBottomTab(true)
                    .actionBarTitle("简单游戏")
                    .setShowFloatMenu(true)
                    .msaOAID(OaidManager.getInstance().oaid)
                    .build();
        }

        pageFragment = (xwADPageConfig != null) ? XWPageFragment.newInstance(xwADPageConfig) : null;

        if(null==pageFragment){
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showEmpty("您还有登录哦~",true);
            return;
        }
        emptyView.setVisibility(View.GONE);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fToolContainer, pageFragment);
        // commitAllowingStateLoss does not throw when an event arrives after the fragment's state
        // was saved, though the swap may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public ApiProxy createPresenter() {
        // onPrepare is an empty hook run when the presenter is requested.
        onPrepare();
        return null;
    }

    public void onPrepare() {
    }

    @Override
    public void initData() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; both calls must take this same fragment.
        EventBus.getDefault().register(this);
        emptyView.setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(EmptyView emptyView) {
                // Uses quick login when AppFlags.flagTwo is set, otherwise opens the
                // phone login screen.
                if(AppFlags.flagTwo)
                    AppHelper.showOneKeyLogin(getActivity());
                else
                    AppUtils.startActivity(getActivity(), PhoneLoginActivity.class);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue event) {
        // Reloading reads App.userInfo again, so a user who has since signed in gets the game
        // page; any other key is ignored.
        if("USER_UPDATE_OK".equals(event.key)){
            loadPageFragment();
        }
    }

}
