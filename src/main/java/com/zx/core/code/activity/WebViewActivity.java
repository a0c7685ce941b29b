/*
 * Displays a web page whose address, title and title-bar visibility come from the launching
 * intent's "url", "title" and "isShowTitle" extras. initView builds the web controller into
 * content_fl through a builder and starts the load. It shows the progress indicator for a
 * non-empty address and registers a JsBridge for page scripts under the name "android". The
 * controller is kept in webController, which onKeyDown uses to turn back presses into page-history
 * steps and onDestroy uses to tear the WebView down; both skip it while it is null.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.R;

import c.m.a.a0;
import c.m.a.b0;
import c.m.a.c0;
import c.m.a.c_2;
import c.m.a.d;
import c.m.a.f0;
import c.m.a.h0;
import c.m.a.i_2;
import c.m.a.k_2;
import c.m.a.m0;
import c.m.a.n0;
import c.m.a.o0;
import c.m.a.x0;
import c.m.a.y0;
import c.m.a.z;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.web.bridge.JsBridge;

import java.util.Objects;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.content_fl)
    public FrameLayout content_fl;
    @BindView(R.id.title)
    public View titleView;

    public String url;
    public String title;
    /**
     * Set in initView just after the load starts; null before that, and left null if building
     * throws earlier, which is why onKeyDown and onDestroy test it first.
     */
    public c_2 webController;
    public boolean showTitle = true;

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        showTitle = intent.getBooleanExtra("isShowTitle", true);
        if (!showTitle) {
            titleView.setVisibility(View.GONE);
            // With the title bar gone, the container gets a 25dp top padding instead, since
            // isStatusBarTransparent returns true for this screen.
            content_fl.setPadding(0, AppUtils.dpToPx(25), 0, 0);
        }
        title_tv.setText(title);
        int defaultValue = c_2.v;
        c_2.b builder = new c_2.b(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        builder.b = content_fl;
        builder.d_3 = params;
        int color = getResources().getColor(R.color.web_progress);
        builder.c_4 = true;
        builder.e = color;
        if (builder.h == 1) {
            Objects.requireNonNull(builder.b, "ViewGroup is null,Please check your parameters .");
        }
        c_2.c_3 preWeb = new c_2.c_3(new c_2(builder, null));
        // a() runs once unconditionally and runs again only if flag b is still false afterwards;
        // the built controller is then read from a_4.
        preWeb.a();
        String url = this.url;
        if (!preWeb.b) {
            preWeb.a();
        }
        c_2 web = preWeb.a_4;
        ((x0) web.o).a(url);
        // The progress indicator is shown only for a non-empty address, and only when both the
        // indicator controller and its indicator exist.
        if (!TextUtils.isEmpty(url)) {
            h0 indicatorController = web.f;
            if (indicatorController != null) {
                k_2 indicator = indicatorController.a;
                if (indicator != null) {
                    indicator.show();
                }
            }
        }
        webController = web;
        // 绑定JS
        m0 jsHolder = web.u;
        JsBridge jsInterface = new JsBridge(this);
        n0 jsHolderImpl = (n0) jsHolder;
        if (jsHolderImpl.a == c_2.d.STRICT_CHECK) {
            int checkLevel = d.c_4;
        }
        // The bridge must pass this check: if it fails, o0 is thrown and initView aborts, though
        // webController is already set and still gets torn down in onDestroy.
        if (!jsHolderImpl.a(jsInterface)) {
            throw new o0("this object has not offer method javascript to call , please check addJavascriptInterface annotation was be added");
        }
        jsHolderImpl.b("android", jsInterface);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2 web = this.webController;
        if (web != null) {
            a0 lifeCycle = (a0) web.p;
            WebView webView = lifeCycle.a;
            if (webView != null) {
                // resumeTimers applies to every WebView in the process, so timers keep running for
                // any other WebView after this one is destroyed.
                webView.resumeTimers();
            }
            WebView current = lifeCycle.a;
            Handler mainHandler = i_2.a_4;
            // Teardown runs only on the main thread; from any other thread the WebView is left
            // intact.
            if (current != null && Looper.myLooper() == Looper.getMainLooper()) {
                current.loadUrl("about:blank");
                current.stopLoading();
                if (current.getHandler() != null) {
                    current.getHandler().removeCallbacksAndMessages(null);
                }
                current.removeAllViews();
                // The WebView is detached from its parent before destroy(), as Android requires it
                // to be out of the view hierarchy first; the clients and tag are cleared so it no
                // longer holds them.
                ViewGroup parent = (ViewGroup) current.getParent();
                if (parent != null) {
                    parent.removeView(current);
                }
                current.setWebChromeClient(null);
                current.setWebViewClient(null);
                current.setTag(null);
                current.clearHistory();
                current.destroy();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        c_2 web = this.webController;
        if (web != null) {
            // lazily create the back key handler
            if (web.h == null) {
                WebView webView = ((z) web.c_4).l;
                c0 backHandler = web.t;
                if (backHandler == null) {
                    f0 client = web.q;
                    if (client instanceof y0) {
                        backHandler = (c0) client;
                        web.t = backHandler;
                    } else {
                        backHandler = null;
                    }
                }
                // Built once and cached in web.h; backHandler comes from web.t, or from web.q when
                // that is a y0, and is then cached in web.t too.
                web.h = new b0(webView, backHandler);
            }
            b0 keyHandler = web.h;
            boolean handled = false;
            // Back is consumed when the interceptor's a() returns true, otherwise by stepping back
            // in the page history if any exists; e.g. after opening two pages, the first press
            // returns to page one and the next falls through to super.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                c0 interceptor = keyHandler.b;
                if (interceptor == null || !interceptor.a()) {
                    WebView webView = keyHandler.a;
                    if (webView != null && webView.canGoBack()) {
                        keyHandler.a.goBack();
                        handled = true;
                    }
                } else {
                    handled = true;
                }
            }
            if (handled) {
                return true;
            }
        }
        // Non-back keys, and back presses nobody consumed, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
