// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): DefaultWebCreator. a() creates
// the WebView (l) in a FrameLayout, with the progress indicator on top when enabled, and adds it to
// the parent view group with the given layout params (or makes it the activity's content).
package c.m.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class z {

    public WebView l;
    h0.Bar indicator;

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final boolean enableIndicator;
    private final int indicatorColor;
    private FrameLayout frame;

    public z(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, boolean enableIndicator, int indicatorColor) {
        this.activity = activity;
        this.parent = parent;
        this.layoutParams = layoutParams;
        this.enableIndicator = enableIndicator;
        this.indicatorColor = indicatorColor;
    }

    /** create(). */
    public z a() {
        if (frame != null) {
            return this;
        }
        frame = new FrameLayout(activity);
        l = new WebView(activity);
        frame.addView(l, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (enableIndicator) {
            indicator = new h0.Bar(activity, indicatorColor);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(indicator.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        ViewGroup.LayoutParams params = layoutParams != null ? layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (parent != null) {
            parent.addView(frame, params);
        } else {
            activity.setContentView(frame, params);
        }
        return this;
    }
}
