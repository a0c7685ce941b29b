/*
 * Handles QR text decoded after the type 2 save button's download. A trimmed result starting with
 * "http" is opened as a link, other text is copied to the clipboard and echoed in the toast, and
 * null or empty text shows an error toast.
 */
package app.task.step;

import android.text.TextUtils;

import app.net.callback.ResultListener;
import app.util2.AppUtils;
import app.share.AppHelper;

public class ScanResultCallback implements ResultListener {
    public final TaskStepView2 owner;

    public ScanResultCallback(TaskStepView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        String content = (String) result;
        String msg;
        if (TextUtils.isEmpty(content)) {
            msg = "\u8bc6\u522b\u51fa\u9519\u5566~~QAQ";
        } else {
            final String trim = content.trim();
            if (trim.startsWith("http")) {
                AppHelper.openLink(owner.getContext(), trim);
                // Returning here means a link shows no toast; both other paths share the single
                // showToast call below.
                return;
            } else {
                AppUtils.copyToClipboard(owner.getContext(), trim);
                msg = "\u5185\u5bb9\u5df2\u590d\u5236\u81f3\u526a\u5207\u677f:" + trim;
            }
        }
        AppUtils.showToast(msg);
    }
}
