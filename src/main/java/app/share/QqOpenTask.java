/*
 * Runs on the main thread after the QQ poster is saved. It scans the file at path into the media
 * store and tells the user that the link and poster are ready. It launches QQ only if that package
 * is installed; otherwise the user sees just the toast.
 */
package app.share;

import android.app.Activity;

import app.util2.AppUtils;

import java.io.File;

public final class QqOpenTask implements Runnable {
    public final Activity activity;
    public final String path;

    public QqOpenTask(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public final void run() {
        AppHelper.scanMediaFile(this.activity, new File(this.path));
        AppUtils.showToast("链接已复制，并且海报已保存至相册，快去QQ分享吧~");
        if (AppUtils.isPackageInstalled(this.activity, "com.tencent.mobileqq")) {
            this.activity
                    .startActivity(AppUtils.getLaunchIntent(this.activity, "com.tencent.mobileqq"));
        }
    }
}
