package app.activity.callback;

import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.zx.core.code.activity.ManagerCenterActivity;

public class CopyLinkListener implements OptionDialog.OptionListener {
    public final ManagerCenterActivity activity;
    private final String url;

    public CopyLinkListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Every option copies the link given at construction and shows a success toast. This listener does not
     * close the dialog.
     */
    @Override
    public void onOptionClick(int which) {
        AppUtils.copyToClipboard(activity, url);
        AppUtils.showSuccessToast("已复制链接");
    }
}
