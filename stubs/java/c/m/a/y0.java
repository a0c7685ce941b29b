// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): VideoImpl. Shows a page's
// full-screen video over the activity's window in landscape and hides it again; as EventInterceptor
// (c0) a Back press while it is showing leaves full screen instead of going back.
package c.m.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a page's full-screen video in a black layer over the window in landscape, restores the
 * earlier orientation on hide, and uses up a Back press while it shows; unlike AgentWeb's
 * VideoImpl, this stub sets no full-screen window flags.
 */
public class y0 implements f0, c0 {

    private final Activity activity;
    private final WebView webView;
    private View customView;
    private FrameLayout container;
    private WebChromeClient.CustomViewCallback callback;
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public y0(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void a(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        previousOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        container = new FrameLayout(activity);
        container.setBackgroundColor(Color.BLACK);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        customView = view;
        this.callback = callback;
    }

    @Override
    public void b() {
        if (customView == null) {
            return;
        }
        activity.setRequestedOrientation(previousOrientation);
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        container.removeAllViews();
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        if (callback != null) {
            callback.onCustomViewHidden();
        }
        customView = null;
        container = null;
        callback = null;
    }

    @Override
    public boolean c() {
        return customView != null;
    }

    @Override
    public boolean a() {
        if (c()) {
            b();
            return true;
        }
        return false;
    }
}
