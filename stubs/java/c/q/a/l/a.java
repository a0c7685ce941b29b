// Stand-in for the PCEggs work-wall SDK (com.pceggs.workwall, obfuscated c.q.a.l), not served: the wall's pages
// are not reachable here. The JavaScript callback names below are this stand-in's own.
package c.q.a.l;

import android.webkit.WebView;

/** Tells the wall page that a download was queued. */
public final class a implements Runnable {

    public final WebView webView;

    public a(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.evaluateJavascript("javascript:onDownloadQueued()", null);
    }
}
