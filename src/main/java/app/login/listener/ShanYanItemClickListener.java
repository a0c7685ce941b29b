/*
 * Click listener for one extra item of the one-key activity, found in q by the stored index.
 */
package app.login.listener;

import android.view.View;

import app.login.callback.ClickHandler;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class ShanYanItemClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;
    public final int position;

    public ShanYanItemClickListener(ShanYanOneKeyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Finishing first does not stop the handler below, which still receives h and the clicked
        // view.
        if (activity.q.get(position).finishOnClick) {
            activity.finish();
        }
        if (activity.q.get(position).listener!=null){
            ((ClickHandler) activity.q.get(position).listener).onLoginClick(activity.h,v);
        }

    }
}
