/*
 * Receives the storage permission result for a WeChat share. If permission is granted, a
 * SaveBitmapTask writes the poster on the shared thread pool instead of the calling thread. If it
 * is denied, nothing is saved and WeChat is not opened.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util2.AppGlobal;

import io.reactivex.functions.Consumer;

public final class WeChatSaveConsumer implements Consumer<Boolean> {
    public final Bitmap bitmap;
    public final Activity activity;

    public WeChatSaveConsumer(Bitmap bitmap, Activity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    public final void accept(Boolean bool) {
        final Bitmap poster = this.bitmap;
        final Activity host = this.activity;
        if (bool) {
            AppGlobal appGlobal = AppGlobal.getInstance();
            SaveBitmapTask saveBitmapTask = new SaveBitmapTask(poster, host);
            appGlobal.threadPool.executor.execute(saveBitmapTask);
        }
    }
}
