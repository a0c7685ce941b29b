package app.activity.callback;

import android.view.View;

import app.share.AppHelper;
import com.zx.core.code.activity.ManagerCenterActivity;

public class OpenUrlClickListener implements View.OnClickListener {
    public final ManagerCenterActivity activity;

    public OpenUrlClickListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
    }

    /**
     * Opens the same fixed address on every click, whatever url the listener was built with.
     */
    @Override
    public void onClick(View v) {
        AppHelper.openLink(activity, "http://a.demoapp.example:81");
    }
}
