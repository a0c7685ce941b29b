/*
 * Click listener for the one-key login activity. When t and w_2 are both non-null, it calls
 * setChecked(true) on t, hides w_2 and shows x. Otherwise the click does nothing.
 */
package app.login.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class ShanYanAgreeClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;

    public ShanYanAgreeClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (null != activity.t && null != activity.w_2) {
            activity.t.setChecked(true);
            activity.w_2.setVisibility(View.GONE);
            activity.x.setVisibility(View.VISIBLE);
        }
    }
}
