/*
 * Launch screen. initView quits if the app is already running in another task, then lets the
 * layout draw behind a transparent status bar. One second later it either shows a privacy dialog
 * or goes straight to third-party SDK setup. Accepting the dialog requests phone-state and storage
 * permissions and hands the result to StartActivityConsumer, while declining closes the screen.
 * initThirdPartySdk turns off SDK debug logging, starts the login SDK's initialization on a
 * background executor and schedules DelayedStartRunnable one second later. A list preload and the
 * "ShowGame" config request start at once, and onDestroy cancels the pending first step.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.app.Dialog;
import android.content.Context;

import app.activity.callback.DelayedStartRunnable;
import app.activity.callback.ShanYanInitCallback;
import app.activity.callback.ShowGameConfigCallback;
import app.activity.callback.StartActivityConsumer;
import app.home.handlers.CachedListCallback;
import app.net.proxy.ApiProxy;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.ListPresenter;
import app.tag.ui.PrivacyDialog;
import app.ui.base.BaseDialog.OnDialogClickListener;
import app.util2.AppGlobal;
import app.util2.AppUtils;
import c.f.b.d;
import c.f.b.e.h_2;
import c.f.b.e.k_2;

import com.cmic.gen.sdk.auth.c_2;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.sdk.base.module.manager.SDKManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class StartActivity extends BaseActivity {

    public static final int initialFlag = 0;

    /**
     * Kept so onDestroy can cancel the delayed step if the activity dies within the one-second
     * delay.
     */
    private Runnable consentRunnable;

    @Override
    public ApiProxy createPresenter() {
        return new ConfigPresenter(new ShowGameConfigCallback());
    }

    @Override
    public void initView() {
        // With more than one activity on the stack and this not the task root, the app is already
        // running, so the launch screen closes itself.
        if (AppUtils.activityStack != null && AppUtils.activityStack.size() > 1 && !isTaskRoot()) {
            finish();
            return;
        }
        // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024),
        // so the content extends under the status bar, which color 0 makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        AppGlobal appGlobal = AppGlobal.getInstance();
        appGlobal.mainHandler.postDelayed(consentRunnable = new Runnable() {
            @Override
            public final void run() {
                // The preference defaults to true, so when nothing has been stored yet the dialog
                // is shown.
                if (((Boolean) AppUtils.getPreference(BaseApplication.instance, "SP_PRIVACY", true)).booleanValue()) {
                    StartActivity startActivity = StartActivity.this;
                    PrivacyDialog privacyDialog = new PrivacyDialog(startActivity);
                    privacyDialog.setOnClickListener(new OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog d, int t) {
                            // Only click code 2 leads on to the permission request; any other code
                            // closes the launch screen.
                            if (t == 2) {
                                new RxPermissions(StartActivity.this)
                                        .request("android.permission.READ_PHONE_STATE",
                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new StartActivityConsumer(StartActivity.this));
                            } else {
                                StartActivity.this.finish();
                            }
                            // The dialog is dismissed after either branch, and the null check
                            // covers a callback given no dialog.
                            if (d!=null) d.dismiss();
                        }
                    });
                    privacyDialog.show();
                    return;
                }
                StartActivity.initThirdPartySdk(StartActivity.this);
            }
        }, 1000L);
        // Requests the first page of 50 list items alongside the config load, independent of the
        // privacy step.
        new ListPresenter(new CachedListCallback()).loadMoreList(1, 50);
        ConfigPresenter configPresenter = (ConfigPresenter) this.presenter;
        // The cast presenter is checked because the base class may leave presenter unset.
        if (configPresenter != null) {
            configPresenter.loadConfig("ShowGame");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        // consentRunnable stays null when initView finished early, so there is nothing to remove
        // then.
        if (consentRunnable != null) {
            AppGlobal.getInstance().mainHandler.removeCallbacks(consentRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onInitData() {
    }

    /**
     * Runs once the permission request after the privacy consent has been answered.
     */
    public static final void afterPermissionsGranted(StartActivity startActivity) {
        initThirdPartySdk(startActivity);
    }

    /**
     * Also reached directly from the delayed step when no privacy dialog is needed.
     */
    public static final void initThirdPartySdk(StartActivity startActivity) {
        c.f.b.a.b();
        d.d = false;
        SDKManager.setDebug(false);
        UniAccountHelper.getInstance().setLogEnable(false);
        c_2.setDebugMode(false);
        c.f.b.a instance = c.f.b.a.b();
        Context applicationContext = startActivity.getApplicationContext();
        ShanYanInitCallback shanYanInitCallback = ShanYanInitCallback.INSTANCE;
        Objects.requireNonNull(instance);
        h_2 oneKeyLoginSession = h_2.a();
        Context applicationContext2 = applicationContext.getApplicationContext();
        Objects.requireNonNull(oneKeyLoginSession);
        try {
            c.b.c.a.a.c.b.j0("ProcessShanYanLogger", "initialization");
            // The callback and context must be on the session before d and the init task read
            // them.
            oneKeyLoginSession.a_4 = shanYanInitCallback;
            oneKeyLoginSession.l = applicationContext2;
            d.n = 0;
            if (c.f.b.i.b.f(1, applicationContext2)) {
                c.b.c.a.a.c.b.j0("ProcessShanYanLogger", "initialization start_version", "2.3.4.3", "_appId", "YOUR_APP_ID", "_packageSign", c.b.c.a.a.c.b.c0(applicationContext2), "_packageName", c.b.c.a.a.c.b.e(applicationContext2));
                // The executor is created on first use and reused by later calls.
                if (oneKeyLoginSession.n_2 == null) {
                    oneKeyLoginSession.n_2 = Executors.newSingleThreadExecutor();
                }
                oneKeyLoginSession.d(applicationContext2, "YOUR_APP_ID");
                k_2 initTask = new k_2(oneKeyLoginSession, 1);
                // getAndSet(true) lets only the first caller submit the init task; any later call
                // merely logs that initialization is in progress.
                if (!d.u.getAndSet(true)) {
                    oneKeyLoginSession.n_2.execute(initTask);
                } else {
                    c.b.c.a.a.c.b.w0("ExceptionShanYanTask", "initialization is in progress");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            c.b.c.a.a.c.b.w0("ExceptionShanYanTask", "initialization Exception_e", e);
        }
        AppGlobal appGlobal2 = AppGlobal.getInstance();
        // DelayedStartRunnable is queued one second later whatever the SDK setup did, without
        // waiting for its callback.
        appGlobal2.mainHandler.postDelayed(new DelayedStartRunnable(startActivity), 1000L);
    }
}
