/*
 * View click listener that hands the stored URL and the manager center activity to
 * AppHelper.openLink; the clicked view is not used, so one instance can serve several views.
 */
package app.activity.callback;

import android.view.View;

import app.share.AppHelper;
import com.zx.core.code.activity.ManagerCenterActivity;

public class OpenUrlClickListener implements View.OnClickListener {
    public final ManagerCenterActivity activity;
    private final String url;

    public OpenUrlClickListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Opens the url the listener was built with.
     */
    @Override
    public void onClick(View v) {
        AppHelper.openLink(activity, url);
    }
}
