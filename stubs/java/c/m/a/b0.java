// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): EventHandlerImpl (Back key
// handling): a is the WebView, b the EventInterceptor asked first.
package c.m.a;

import android.webkit.WebView;

public class b0 {

    public WebView a;
    public c0 b;

    public b0(WebView webView, c0 interceptor) {
        this.a = webView;
        this.b = interceptor;
    }
}
