// Stand-in for the DuoYou ad-wall SDK (com.duoyou.ad.sdk, obfuscated c.h.a.a), not served: its H5 wall is not
// reachable here.
package com.duoyou.ad.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/** The wall's page: a WebView on the "url" extra, or a notice when no URL was given. */
public class WebViewActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            TextView notice = new TextView(this);
            notice.setText("任务墙暂不可用");
            setContentView(notice);
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
