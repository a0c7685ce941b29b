/*
 * Base activity that runs a fixed setup sequence in onCreate. The sequence is an optional early
 * exit, status-bar styling, inflating the layout from getLayoutId and binding views with
 * ButterKnife, then creating the presenter and calling initView, initListener, onInitData and
 * onAfterInit in that order. Subclasses supply the layout and presenter and may override the hooks
 * for status-bar and back-press behavior. onDestroy unbinds views, then detaches the presenter and
 * clears its fields.
 */
package com.sysaro.android.zxlib.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.ids.ResColor;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;

public abstract class BaseActivity<P extends ApiProxy> extends AppCompatActivity implements Handler.Callback {

	public P presenter = null;
	public Unbinder unbinder;
	public View contentView;

	/**
	 * 是否退出时需要确认（按两次提示退出）
	 * @return true 代表按两次返回退出程序，false 代表直接按返回退出程序
	 */
	public boolean isExitConfirmEnabled() {
		return false;
	}

	/**
	 * 是否设置透明状态栏
	 * @return true 代表设置透明状态栏，内容延伸到状态栏下方
	 */
	public boolean isStatusBarTransparent() {
		return false;
	}

	/**
	 * 设置状态栏字体颜色，dark 为 true 时设置白色状态栏的黑色字体
	 */
	public void setStatusBarDark(boolean dark) {
		// Light status-bar icons need API 23, so on older devices this does nothing. The content's
		// first child is set to fit system windows so it pads itself below the status bar that
		// LAYOUT_FULLSCREEN lets it draw under.
		if (Build.VERSION.SDK_INT >= 23) {
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			if (dark)
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			else
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			ViewGroup content = (ViewGroup) getWindow().findViewById(android.R.id.content);
			View contentChild = content.getChildAt(0);
			if (contentChild != null) {
				contentChild.setFitsSystemWindows(true);
				contentChild.requestApplyInsets();
			}
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Returning here skips all later setup, leaving contentView, unbinder and presenter
			// null; onDestroy checks unbinder and presenter for null, so it still runs cleanly.
			if (isInterceptCreate())
				return;
			if (isStatusBarTransparent()) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().setStatusBarColor(0);
			} else {
				getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
			}
			this.contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
			setContentView(contentView);
			// Binding must come after setContentView, since ButterKnife looks views up in the
			// activity's current hierarchy.
			this.unbinder = ButterKnife.bind(this);

			// The presenter exists before any init hook runs, and onInitData runs only after views
			// and listeners are set up.
			this.presenter = createPresenter();
			initView();
			initListener();
			onInitData();
			onAfterInit();
        } catch(Exception e) {
			// A failure anywhere in setup is only reported, so the activity can stay open with a
			// partly built screen.
			Logger.reportError(e);
		}

	}

	public boolean isInterceptCreate() {	return false;}
	public int getStatusBarColor() {	return ResColor.white;}

	/** 获取Layout布局 */
	public abstract int getLayoutId();
	/** 创建Presenter以驱动数据、逻辑 */
	public abstract P createPresenter();
	/** 初始化View */
	public abstract void initView();
	/** 初始化监听器 */
	public abstract void initListener();
	/** 初始化数据，在如Presenter 等实体类初始工作完成后再操作 */
	public abstract void onInitData();
	public void onAfterInit(){}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.unbinder != null) {
			this.unbinder.unbind();
		}
		// After detach, the presenter's handler, view and other collaborator fields are nulled so
		// it no longer holds them once the activity is destroyed.
		if(this.presenter != null) {
			this.presenter.detach();
			this.presenter.handler = null;
			this.presenter.view = null;
			this.presenter.api = null;
			this.presenter.model = null;
			this.presenter.service = null;
			this.presenter.config = null;
		}
	}

	/**
	 * Time of the last back press in milliseconds; starting at 0 means the first press is always
	 * far more than 1500 ms later.
	 */
	public long lastBackPressTime = 0;

	@Override
	public void onBackPressed() {
		// With confirmation on, a first press only shows a toast and records the time. A second
		// press at 1000 ms finishes through default handling, while one at 2000 ms just shows the
		// toast again and resets the time.
		if (isExitConfirmEnabled()) {
			// 1500 毫秒内再次按返回键才退出
			if (System.currentTimeMillis() - lastBackPressTime < 1500) {
				super.onBackPressed();
				return;
			}
			AppUtils.showToast("再按一次退出");
			lastBackPressTime = System.currentTimeMillis();
		} else
			super.onBackPressed();
	}

	@Override
	public void finish() {
		super.finish();
	}

}
