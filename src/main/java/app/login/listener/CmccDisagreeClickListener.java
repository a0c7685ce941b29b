/*
 * Click listener for the login activity. When Z and i0 are both non-null, it calls
 * setChecked(false) on Z, shows c0 and hides i0. Otherwise the click is ignored.
 */
package app.login.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

public class CmccDisagreeClickListener implements View.OnClickListener {
public final CmccLoginActivity activity;

public CmccDisagreeClickListener(CmccLoginActivity activity) {
        this.activity = activity;
        }

@Override
public void onClick(View v) {
        if (null != activity.Z && null != activity.i0) {
        activity.Z.setChecked(false);
        activity.c0.setVisibility(View.VISIBLE);
        activity.i0.setVisibility(View.GONE);
        }

        }

}
