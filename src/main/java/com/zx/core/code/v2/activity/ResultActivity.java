/*
 * Completes a login. The loginResult JSON is read from the intent, and its token is passed with
 * the device ANDROID_ID to TokenPresenter.loadToken. A missing extra or a parse failure shows an
 * error toast and closes the screen. onPayResult saves a non-null account to the session, requests
 * IM login, opens MainActivity and posts LOGIN_SUCCESS. onError2 shows the message and closes the
 * screen.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.provider.Settings;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.im.login.ImManager;
import app.model.UserAccount;
import app.presenter.common.TokenPresenter;
import app.ranking.view.PayResultView;
import app.share.KeyValue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public final class ResultActivity extends BaseActivity implements PayResultView {

    public String loginResult;

    @Override
    public ApiProxy createPresenter() {
        return new TokenPresenter(this);
    }

    @Override
    public void initView() {
        // Any exception here, such as malformed JSON, leads to the same toast and finish as a
        // missing extra.
        try {
            loginResult = getIntent().getStringExtra("loginResult");
            if (loginResult!=null) {
                JSONObject parse = JSON.parseObject(loginResult);
                String token = parse.getString("token");
                TokenPresenter presenter = (TokenPresenter) this.presenter;
                if (presenter!=null) {
                    presenter.loadToken(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID),token);
                }
            }else {
                AppUtils.showErrorToast("登录失败！请更换登录方式后重试！");
                finish();
            }
        } catch (Exception e) {
            AppUtils.showErrorToast("登录失败！请更换登录方式后重试！");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPayResult(UserAccount userAccount) {
        // A null account is ignored, so nothing is saved and the screen stays open. After opening
        // MainActivity, this screen does not finish itself.
        if (userAccount != null) {
            App.SessionStore.saveUserInfo(userAccount);
            App.SessionStore.saveUuid(userAccount.getUuid());
            ImManager.getInstance().requestImLogin();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // LOGIN_SUCCESS carries 4 as its value for subscribers.
            EventBus.getDefault().post(new KeyValue("LOGIN_SUCCESS", 4));
        }
    }

    @Override
    public void onError2(int code, String msg) {
        AppUtils.showErrorToast(msg);
        finish();
    }
}
