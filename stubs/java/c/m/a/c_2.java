// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): AgentWeb. The builder b
// (AgentBuilder) holds the parent view group (b), its layout params (d_3), whether to show the
// progress indicator (c_4) and its colour (e), and the tag h (v = ACTIVITY_TAG); c_3 (PreAgentWeb)
// a() = ready() builds the WebView with JavaScript and DOM storage on, a WebViewClient that opens
// non-http(s) links in other apps, a WebChromeClient that drives the indicator and full-screen
// video, and then the parts the activity reads: c_4 web creator, f indicator controller, o URL
// loader, p life cycle, q video handler, u JS interface holder; h and t (Back key handler and
// interceptor) are filled in by the caller. d is SecurityType.
package c.m.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c_2 {

    /** ACTIVITY_TAG: the tag of a builder made from an activity. */
    public static int v = 0;

    public z c_4;
    public h0 f;
    public b0 h;
    public x0 o;
    public a0 p;
    public f0 q;
    public c0 t;
    public m0 u;

    private final Activity activity;
    private final d securityType = d.DEFAULT_CHECK;

    public c_2(b builder, Object unused) {
        this.activity = builder.a;
        this.c_4 = new z(builder.a, builder.b, builder.d_3, builder.c_4, builder.e);
    }

    /** ready(): creates the WebView and the parts around it. */
    void a() {
        c_4.a();
        final WebView webView = c_4.l;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        f = c_4.indicator != null ? new h0(c_4.indicator) : null;
        o = new x0(webView);
        p = new a0(webView);
        q = new y0(activity, webView);
        u = new n0(webView, securityType);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    return false;
                }
                // tel:, mailto:, app links and the like are handed to the app that handles them.
                try {
                    Intent intent = "intent".equalsIgnoreCase(scheme)
                            ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                            : new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException | java.net.URISyntaxException ignored) {
                    // Nothing handles it: the page stays where it is.
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (f != null) {
                    f.b(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                q.a(view, callback);
            }

            @Override
            public void onHideCustomView() {
                q.b();
            }
        });
    }

    /** AgentBuilder. */
    public static class b {
        public Activity a;
        public ViewGroup b;
        public boolean c_4;
        public ViewGroup.LayoutParams d_3;
        public int e = -1;
        public int h;

        public b(Activity activity) {
            this.a = activity;
            this.h = v;
        }
    }

    /** PreAgentWeb: a_4 = the AgentWeb, b = isReady, a() = ready(). */
    public static class c_3 {
        public c_2 a_4;
        public boolean b;

        public c_3(c_2 agentWeb) {
            this.a_4 = agentWeb;
        }

        public c_3 a() {
            if (!b) {
                a_4.a();
                b = true;
            }
            return this;
        }
    }

    /** SecurityType. */
    public enum d {
        DEFAULT_CHECK, STRICT_CHECK
    }
}
