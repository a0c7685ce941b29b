/*
 * Click listener for the login activity. When Z and i0 are both non-null, it calls
 * setChecked(true) on Z, hides i0 and shows c0. Otherwise the click has no effect.
 */
package app.login.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

public class CmccAgreeClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public CmccAgreeClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (null != activity.Z && null != activity.i0) {
            activity.Z.setChecked(true);
            activity.i0.setVisibility(View.GONE);
            activity.c0.setVisibility(View.VISIBLE);
        }
    }
}
