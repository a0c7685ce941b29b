/*
 * Click listener for one extra item of the login activity, looked up in W by the index fixed at
 * construction.
 */
package app.login.listener;

import android.view.View;

import app.login.callback.ClickHandler;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

public class CmccItemClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;
    public final int position;

    public CmccItemClickListener(CmccLoginActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // finish() only asks the activity to close, so the item's handler below still runs and
        // gets N and the clicked view.
        if (activity.W.get(position).finishOnClick) {
            activity.finish();
        }
        // The listener is the item's ClickHandler.
        if (activity.W.get(position).listener!=null){
            ((ClickHandler) activity.W.get(position).listener).onLoginClick(activity.N,v);
        }
    }
}
