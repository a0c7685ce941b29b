/*
 * Glide target that writes a loaded bitmap as a PNG in an images folder under the sdcard path and
 * reports the outcome with a toast; the consumer passed to the constructor is not kept.
 */
package app.activity.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util2.AppUtils;
import app.util2.FileUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;

public class SaveBitmapTarget extends CustomTarget<Bitmap> {

    public SaveBitmapTarget(GlideLoadConsumer consumer) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        //保存到本地
        File path = new File(FileUtil.getSdcardPath() + "/images");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The file name is fixed, so every save goes to the same file.
        File target = new File(path, "demoapp微信.png");
        if (!target.exists()) {
            try {
                // A failed create is only logged; saveBitmap still runs, and its result decides
                // which toast shows.
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (AppUtils.saveBitmap(resource, target, Bitmap.CompressFormat.PNG, false)) {
            AppUtils.showSuccessToast(
                    new StringBuilder("已保存至：")
                            .append(target.getAbsolutePath()).toString());
        } else {
            AppUtils.showErrorToast("保存失败...");
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
