/*
 * Handles the text decoded from an image chosen in the choice dialog. A result beginning with
 * "http" is opened as a link, other non-empty text is copied to the clipboard with a success
 * toast, and null or empty text gives an error toast.
 */
package app.task.step;

import android.text.TextUtils;

import app.net.callback.ResultListener;
import app.util2.AppUtils;
import app.share.AppHelper;

public class RecognizeResultCallback implements ResultListener {
    public final SaveDialogListener owner;

    public RecognizeResultCallback(SaveDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        String content = (String) result;
        if (!TextUtils.isEmpty(content)) {
            // Trimming first means a result with leading spaces before "http" is still treated as
            // a link.
            final String trim = content.trim();
            if (trim.startsWith("http")) {
                AppHelper.openLink(owner.stepView.getContext(), trim);
            } else {
                AppUtils.copyToClipboard(owner.stepView.getContext(), trim);
                AppUtils.showSuccessToast("\u8bc6\u522b\u5185\u5bb9\u5df2\u590d\u5236\u81f3\u526a\u5207\u677f");
            }
        } else {
            AppUtils.showErrorToast("\u8bc6\u522b\u5931\u8d25\uff01");
        }
    }
}
