/*
 * Writes the poster bitmap to storage with AppHelper.saveShareImage on a worker thread. It then
 * posts QqOpenTask with the returned path to the main handler, because that task shows UI.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util2.AppGlobal;

public final class QqSaveBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final Activity activity;

    public QqSaveBitmapTask(Bitmap bitmap, Activity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    public final void run() {
        String path = AppHelper.saveShareImage(bitmap);
        AppGlobal.getInstance().mainHandler.post(new QqOpenTask(activity, path));
    }
}
