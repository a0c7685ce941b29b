/*
 * Receives the storage permission result for the update. If it is denied, only a toast is shown.
 * If it is granted, the dialog is set to state 1 and the version's URL is downloaded to the "apk"
 * path under the sdcard directory, with events going to an UpdateDownloadListener.
 */
package app.share;

import app.util2.AppUtils;
import app.util2.FileUtil;

import io.reactivex.functions.Consumer;

public class UpdatePermissionCallback implements Consumer<Boolean> {
    public final UpdateDialogClickListener clickListener;

    public UpdatePermissionCallback(UpdateDialogClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            AppUtils.showToast("没有储存卡访问权限");
        } else {
            clickListener.dialog.setState(1);
            AppUtils.fetchUrl(clickListener.info.getUrl(), FileUtil.getSdcardPath() + "apk",
                    new UpdateDownloadListener(this));
        }
    }
}
