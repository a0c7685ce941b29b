/*
 * Finishes a WeChat login by binding a phone number: initView takes the openid from the intent,
 * showEmpty sends it with the device OAID through LoginPresenter's weChatLogin, and the result
 * comes back as showItem on success or onError2 on failure. The channel is read in onInitData and
 * refilled from ChannelHelper after each resume if it is still empty. Views are looked up through
 * findView's cache.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.text.MsgUtils;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.AppGlobal;
import app.widget.dialog.ProgressDialog;
import app.user.api.UserApi;
import app.presenter.common.LoginPresenter;
import app.presenter.common.ProfileCheckCallback;
import app.ranking.view.ProfileView;
import app.account.verify.BindTelCodeObserver;
import app.service.oss.OaidManager;
import app.im.login.ImManager;
import app.model.UserAccount;
import app.share.ChannelHelper;
import app.share.KeyValue;
import app.ui.ids.ResourceIds;

import com.leon.channel.helper.ChannelReaderUtil;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class V2LoginBindTelActivity extends BaseActivity implements ProfileView
{
  public HashMap viewCache;
  public Disposable countdownDisposable;

  @Override
  public ApiProxy createPresenter()
  {
    return new LoginPresenter(this);
  }

  @Override
  public void showEmpty()
  {
    LoginPresenter presenter;
    // Without an openid or a presenter the call returns before any loading is shown.
    String openId = this.openId;
    if (openId == null || (presenter = (LoginPresenter) this.presenter) == null)
    {
      return;
    }
    String oaid = OaidManager.getInstance().oaid;
    ProfileView profileView = presenter.view;
    if (profileView != null)
    {
      profileView.showLoading();
    }
    UserApi userApi = presenter.api;
    if (userApi != null)
    {
      AppUtils.subscribe(userApi.weChatLogin(openId, oaid), new ProfileCheckCallback(presenter, openId, oaid));
    }
  }

  @Override
  public void hideLoading()
  {
    ProgressDialog progressDialog = this.progressDialog;
    if (progressDialog != null)
    {
      progressDialog.cancel();
    }
    // The get-code view is disabled before the countdown starts, so it cannot be tapped again
    // while BindTelCodeObserver receives ticks.
    TextView textView = (TextView) this.findView(ResourceIds.getcode_tv);
    Intrinsics.checkExpressionValueIsNotNull(textView, "getcode_tv");
    textView.setEnabled(false);

    // 60 second countdown before a new code can be requested
    Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BindTelCodeObserver(this));
  }

  @Override
  public void onDestroy()
  {
    // Stops a countdown still running when the screen closes; nothing happens while the field is
    // null.
    Disposable countdownDisposable = this.countdownDisposable;
    if (countdownDisposable != null)
    {
      countdownDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onInitData()
  {
    String channel = ChannelReaderUtil.getChannel(this);
    this.channel = channel;

    if (channel != null)
    {
      // channel "61650" counts as no channel
      boolean isExcludedChannel = Intrinsics.areEqual("61650", channel);
      // Example: a channel read as "61650" becomes null, so the delayed check in onResume replaces
      // it with the channel code; any other value is kept as read.
      if (!isExcludedChannel)
      {
        this.channel = channel;
      } else
      {
        this.channel = null;
      }
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AppGlobal gloabal = AppGlobal.getInstance();
    Intrinsics.checkExpressionValueIsNotNull(gloabal, "Global.getInstance()");
    final Handler handler = gloabal.mainHandler;
    // Runs 200 ms after each resume on the global main handler and fills channel only when it is
    // null or empty, so a value already read is kept.
    handler.postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
          // fall back to the channel code when no channel was read
          if (TextUtils.isEmpty(V2LoginBindTelActivity.this.channel))
          {
            String channelCode = ChannelHelper.getChannelCode(V2LoginBindTelActivity.this);

            V2LoginBindTelActivity.this.channel = channelCode;
          }
      }

    }, 200L);
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.activity_v2_login_bind_tel;
  }

  @Override
  public void initView()
  {
    Intent weChatIntent = getIntent();
    this.openId = weChatIntent != null ? weChatIntent.getStringExtra("openid") : null;
  }

  @Override
  public void initListener()
  {
    // The index passed with this activity tells the shared listener which view was tapped: 0 back,
    // 1 confirm, 2 get-code; a view missing from the layout gets no listener.
    FrameLayout back = (FrameLayout) findView(ResourceIds.back);
    if (back != null)
      back.setOnClickListener(new ClickHandler(0, this));

    TextView confirm_tv = (TextView) findView(ResourceIds.confirm_tv);
    if (confirm_tv != null)
      confirm_tv.setOnClickListener(new ClickHandler(1, this));

    TextView getcode_tv = (TextView) findView(ResourceIds.getcode_tv);
    if (getcode_tv != null)
      getcode_tv.setOnClickListener(new ClickHandler(2, this));
  }

  public String openId;
  public String channel;

  public View findView(int param)
  {
    if (viewCache == null)
      viewCache = new HashMap();

    View view = (View) viewCache.get(param);
    // A cached null is treated as a miss, so an id that found nothing is searched again on the
    // next call.
    if (view == null)
    {
      view = findViewById(param);
      viewCache.put(param, view);
    }
    return view;
  }

  @Override
  public void showLoading()
  {
    ProgressDialog progressDialog = this.progressDialog;
    if (progressDialog != null)
    {
      progressDialog.show();
    }
  }

  @Override
  public void showItem(UserAccount userAccount)
  {
    // User info and uuid are saved before IM login is requested and MainActivity starts; this
    // screen finishes before the two events are posted on the default EventBus.
    progressDialog.cancel();
    App.SessionStore.saveUserInfo(userAccount);
    App.SessionStore.saveUuid(userAccount.getUuid());
    // 登录im
    ImManager.getInstance().requestImLogin();
    startActivity(new Intent(this, MainActivity.class));
    finish();
    EventBus.getDefault().post(new KeyValue("LOGIN_SUCCESS", 1));
    MsgUtils.sendEvent("REQUEST_BIND_INVITE_CODE", null, EventBus.getDefault());
  }

  @Override
  public void onError2(int errCode, String errInfo)
  {
    ProgressDialog progressDialog = this.progressDialog;
    if (progressDialog != null)
    {
      progressDialog.cancel();
    }
    // The error code is unused; only errInfo is shown.
    AppUtils.showErrorToast(errInfo);
  }
}
