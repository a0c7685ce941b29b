/*
 * Callback that ignores its result and opens an AppealDialog on the current top activity;
 * LoginCallback passes it to the ban dialog.
 */
package app.share;

import app.net.callback.ResultListener;
import app.tag.ui.AppealDialog;
import app.util2.AppUtils;

public final class ShowDialogCallback implements ResultListener<Object> {
    public static final ShowDialogCallback instance = new ShowDialogCallback();

    public final void onResult(Object result) {
        new AppealDialog(AppUtils.getTopActivity()).show();
    }
}
