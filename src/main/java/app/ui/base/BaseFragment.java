/*
 * Base for fragments that inflate their layout once and put off view binding and setup until the
 * view exists and the fragment is visible to the user, which suits lazy pages in a ViewPager.
 * onCreate builds the presenter, onCreateView caches the inflated view, and both onViewCreated and
 * setUserVisibleHint call initView. initView binds, runs bindViews, initData and initListeners in
 * that order, then clears needsInit. onDestroy detaches and clears the presenter, unbinds and
 * drops the cached view.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.net.proxy.ApiProxy;
import app.util2.Logger;

/**
 * 描述 (继承 Fragment 类, 这是所有 Fragment 的基类)
 */
public abstract class BaseFragment<P extends ApiProxy> extends Fragment {

    /**
     * P层
     */
    public P                    presenter     = null;
    /**
     * 标题
     */
    public CharSequence         title;
    /**
     * 是否需要初始化(初始化一次)
     */
    public  boolean             needsInit     = true;
    /**
     * Last visibility passed to onUserVisibilityChanged, so the callback fires only on a change.
     */
    public  boolean             userVisible   = false;
    public  Unbinder            unbinder;
    public  View                contentView   = null;
    public  Context             context;

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 创建 presenter
     */
    public abstract P createPresenter();

    /**
     * 初始化控件
     */
    public abstract void bindViews();

    public abstract void initListeners();

    public abstract void initData();

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public Context getContext() {
        // Value stored by onAttach; null before the fragment is attached.
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is handed back as is, keeping its initialized state; needsInit is set
        // again only when a fresh layout is inflated.
        if (contentView == null) {
            needsInit = true;
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("BaseFragment", "onDestroy");
        if (presenter != null) {
            presenter.detach();
            presenter.handler = null;
            presenter.view = null;
            presenter.api = null;
            presenter.model = null;
            presenter.service = null;
            presenter.config = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dropping the view makes a later onCreateView inflate anew and set needsInit again.
        contentView = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    /**
     * 当fragment可见状态发生变化时会回调该方法.
     *
     * @param isUserVisible 是否可见
     */
    public void onUserVisibilityChanged(boolean isUserVisible) {

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may run before onCreateView, while contentView is null, so initView does nothing
        // and onViewCreated retries later. Example: the hint goes to true while userVisible is
        // false, so userVisible becomes true and onUserVisibilityChanged(true) runs; a second true
        // call changes nothing.
        initView();

        if (isVisibleToUser != userVisible) {
            userVisible = isVisibleToUser;
            onUserVisibilityChanged(userVisible);
        }
    }


    /**
     * 初始化视图: 绑定 view, 初始化控件、数据和事件监听 (只执行一次)
     */
    public final synchronized void initView() {
        // getUserVisibleHint is true by default, so a fragment outside a pager initializes in
        // onViewCreated. needsInit is cleared only after all three hooks finish; if one throws,
        // the error is reported and the next call binds and runs them again.
        if (needsInit && getUserVisibleHint() && contentView != null) {
            try {
                unbinder = ButterKnife.bind(this, contentView);
                bindViews();
                initData();
                initListeners();
                needsInit = false;
            } catch (Exception e) {
                Logger.reportError(e);
            }
        }
    }
}
