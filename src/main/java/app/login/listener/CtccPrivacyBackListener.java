/*
 * Back-button listener for the protocol page: it steps back through the web view's history and
 * closes the activity when there is no history or no web view.
 */
package app.login.listener;

import android.view.View;
import android.webkit.WebView;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

/**
 * *****************************************************************************
 * 页面名称: 闪验协议页面返回按钮点击事件
 * 页面描述: 闪验协议页面返回按钮点击事件
 * <p>
 * *****************************************************************************
 */

public class CtccPrivacyBackListener implements View.OnClickListener {
    public final CTCCPrivacyProtocolActivity activity;

    public CtccPrivacyBackListener(CTCCPrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebView webView = activity.a;
        if (null != webView) {
            // Example: after one link is followed, the first tap returns to the first page and the
            // second tap finishes the activity.
            if (webView.canGoBack()) {
                activity.a.goBack();
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
