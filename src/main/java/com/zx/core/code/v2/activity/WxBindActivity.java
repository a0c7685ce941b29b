/*
 * Binds a WeChat account to the current user. Tapping the login row calls
 * AppUtils.sendWeChatLogin. A "USER_WX_RESULT" message carrying a SendAuth.Resp then arrives in
 * onMsg, and when its errCode is 0 the auth code is sent to TaskApi.bindWechat through the
 * JsonPresenter's model. JsonCallback passes the reply back to the presenter. showJson reports
 * success, requests a user reload and finishes the screen; onError2 cancels the dialog and shows
 * the error.
 */
package com.zx.core.code.v2.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.net.api.TaskApi;
import app.presenter.json.JsonCallback;
import app.presenter.json.JsonPresenter;
import app.presenter.json.JsonView;
import app.share.KeyValue;

import app.widget.dialog.ProgressDialog;
import app.net.api.ApiPresenter;
import app.util2.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class WxBindActivity extends BaseActivity implements JsonView {

    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_bind;
    }

    @Override
    public ApiPresenter createPresenter() {
        return new JsonPresenter(this);
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);
        // Any other message, or a response with a non-zero errCode, is ignored without showing the
        // dialog.
        if (msg != null && "USER_WX_RESULT".equals(msg.key) && msg.value instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) msg.value;
            if (resp.errCode == 0) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                JsonPresenter jsonPresenter = (JsonPresenter) presenter;
                if (jsonPresenter != null) {
                    String code = resp.code;
                    Object api = jsonPresenter.model;
                    if (api != null) {
                        AppUtils.subscribe(((TaskApi) api).bindWechat("YOUR_WECHAT_APP_ID", code),
                                new JsonCallback(jsonPresenter));
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        setStatusBarDark(true);
        // The dialog is created here, and later calls guard it with null checks.
        this.progressDialog = new ProgressDialog(this);
    }

    @Override
    public void showJson() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showSuccessToast("绑定成功！");
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        finish();
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onError2(int code, String error) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        AppUtils.showToast(error);
    }

    @Override
    public void initListener() {
        // Looks up the view once and stores it in viewCache, even when findViewById returns null.
        int loginWxId = R.id.login_wx_ll;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(loginWxId);
        if (view == null) {
            view = findViewById(loginWxId);
            viewCache.put(loginWxId, view);
        }
        LinearLayout loginWxLl = (LinearLayout) view;
        if (loginWxLl != null) {
            loginWxLl.setOnClickListener(v -> AppUtils.sendWeChatLogin());
        }
    }

    public final void onBack(View view) {
        finish();
    }
}
