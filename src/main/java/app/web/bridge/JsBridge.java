/*
 * Exposes two methods to WebView JavaScript: back finishes the hosting activity, and
 * refreshUserInfo posts a REQUEST_USER_UPDATE event with no payload on the default EventBus.
 */
package app.web.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.text.MsgUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：全局的js调用java api的桥梁
 */
public class JsBridge {
    public Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void back() {
        activity.finish();
    }


    @JavascriptInterface
    public void refreshUserInfo() {
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }
}
