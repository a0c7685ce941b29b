// Stand-in for the PCEggs work-wall SDK (com.pceggs.workwall, obfuscated c.q.a.l), not served: the wall's pages
// are not reachable here. The JavaScript callback names below are this stand-in's own.
package c.q.a.l;

import android.webkit.WebView;

import org.json.JSONObject;

/** Hands the ad parameters to the wall page's script. */
public final class c_2 implements Runnable {

    public final WebView webView;
    public final JSONObject params;

    public c_2(WebView webView, JSONObject params) {
        this.webView = webView;
        this.params = params;
    }

    @Override
    public void run() {
        webView.evaluateJavascript("javascript:onAdParams(" + params + ")", null);
    }
}
