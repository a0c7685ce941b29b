/*
 * Broadcast receiver that, on every broadcast it receives, registers the app with the shared
 * WeChat API object in AppUtils.wxApi under a fixed app id string.
 */
package app.wechat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.AppUtils;

/**
 * 注册广播接收者
 */
public final class WeChatRegisterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
