// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk), not served.
// One-click login needs the carriers' networks, so the SDK reports "unavailable" and the app uses SMS login;
// this page shows a privacy agreement URL passed as the "url" extra.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Privacy agreement page: a WebView on the "url" extra. */
public class CTCCPrivacyProtocolActivity extends Activity {

    /** the agreement's WebView */
    public WebView a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new WebView(this);
        setContentView(a);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            a.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (a != null && a.canGoBack()) {
            a.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
