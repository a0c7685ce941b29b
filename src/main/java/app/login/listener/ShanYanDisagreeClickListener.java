/*
 * Click listener for the one-key login activity. When t and w_2 are both non-null, it calls
 * setChecked(false) on t, shows x and hides w_2. Otherwise the click does nothing.
 */
package app.login.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class ShanYanDisagreeClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;

    public ShanYanDisagreeClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.t && null != activity.w_2) {
            activity.t.setChecked(false);
            activity.x.setVisibility(View.VISIBLE);
            activity.w_2.setVisibility(View.GONE);
        }

    }

}
