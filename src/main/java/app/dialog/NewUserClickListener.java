/*
 * Routes clicks in the new-user dialog by action code. Code 0 dismisses the dialog, and codes 1
 * and 2 open a fixed web page with a fixed title in the dialog's activity.
 */
package app.dialog;

import android.view.View;

import app.share.AppHelper;

public final class NewUserClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;

    public NewUserClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                ((NewUserDialog) owner).dismiss();
                return;
            case 1:
                AppHelper.openWebView(((NewUserDialog) owner).activity, "http://www.taskhub.example:81/new_user_see.html", "新人必看");
                return;
            case 2:
                AppHelper.openWebView(((NewUserDialog) owner).activity, "http://www.taskhub.example:81/task_learn.html", "看发任务教程");
                return;
            default:
                // Codes other than 0, 1 or 2 raise a NullPointerException through throw null.
                throw null;
        }
    }
}
