// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): DefaultWebLifeCycleImpl; a is the
// WebView whose life cycle the activity drives.
package c.m.a;

import android.webkit.WebView;

public class a0 {

    public WebView a;

    public a0(WebView webView) {
        this.a = webView;
    }
}
