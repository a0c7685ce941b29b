package com.fenberel.android.kuaibang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.share.KeyValue;
import app.util2.AppUtils;

/**
 * WeChat's callback page: WeChat opens it with the result of a login, bind, share or payment.
 * The result goes out on the EventBus as USER_WX_RESULT carrying the BaseResp (a SendAuth.Resp
 * for auth), and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        IWXAPI api = AppUtils.wxApi;
        // Without the WeChat API set up, or with an intent WeChat did not send, there is nothing
        // to deliver.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new KeyValue("USER_WX_RESULT", resp));
        finish();
    }
}
