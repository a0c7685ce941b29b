// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): UrlLoaderImpl: a(url) = loadUrl,
// run on the main thread.
package c.m.a;

import android.os.Looper;
import android.webkit.WebView;

public class x0 {

    private final WebView webView;

    public x0(WebView webView) {
        this.webView = webView;
    }

    public void a(final String url) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            i_2.a_4.post(new Runnable() {
                @Override
                public void run() {
                    a(url);
                }
            });
            return;
        }
        webView.loadUrl(url == null ? "about:blank" : url);
    }
}
