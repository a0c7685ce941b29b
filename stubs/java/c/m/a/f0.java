// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): IVideo, the full-screen
// video (custom view) handler behind the WebChromeClient: a(view, callback) = onShowCustomView,
// b() = onHideCustomView, c() = isVideoState.
package c.m.a;

import android.view.View;
import android.webkit.WebChromeClient;

public interface f0 {

    void a(View view, WebChromeClient.CustomViewCallback callback);

    void b();

    boolean c();
}
