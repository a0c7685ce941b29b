// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): IndicatorController. a is the
// indicator (a thin horizontal progress bar in the given colour at the top of the web view);
// b(progress) follows the page's load progress, hiding the bar once it reaches 100.
package c.m.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

public class h0 {

    public k_2 a;

    public h0(k_2 indicator) {
        this.a = indicator;
    }

    /** progress(newProgress). */
    public void b(int newProgress) {
        if (a == null) {
            return;
        }
        if (newProgress == 0) {
            a.setProgress(0);
        } else if (newProgress < 100) {
            a.show();
            a.setProgress(newProgress);
        } else {
            a.setProgress(100);
            a.hide();
        }
    }

    /** The default indicator: a horizontal ProgressBar. */
    static final class Bar implements k_2 {
        final ProgressBar view;

        Bar(Context context, int color) {
            view = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            view.setMax(100);
            view.setIndeterminate(false);
            if (color != -1) {
                view.setProgressTintList(ColorStateList.valueOf(color));
            }
            view.setVisibility(View.GONE);
        }

        @Override
        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            view.setVisibility(View.GONE);
        }

        @Override
        public void setProgress(int progress) {
            view.setProgress(progress);
        }
    }
}
