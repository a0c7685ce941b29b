/*
 * Starts the QQ share flow once PosterFactory delivers the poster. It requests write access to
 * external storage and passes the answer, together with the bitmap and activity, to
 * QqSaveConsumer.
 */
package app.share;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import app.net.callback.ResultListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class QqShareCallback implements ResultListener<Bitmap> {
    public final Activity activity;

    public QqShareCallback(ShareManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Bitmap result) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                new QqSaveConsumer(result, activity));
    }
}
