package app.activity.callback;

import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;

public class CopyLinkListener implements OptionDialog.OptionListener {
    public final ManagerCenterActivity activity;

    public CopyLinkListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
    }

    /**
     * Every option copies the same fixed link and shows a success toast. This listener does not
     * close the dialog.
     */
    @Override
    public void onOptionClick(int which) {
        AppUtils.copyToClipboard(activity, "http://a.demoapp.example:81");
        AppUtils.showSuccessToast("已复制链接");
    }
}
