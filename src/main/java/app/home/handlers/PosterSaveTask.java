/*
 * Writes the poster currently selected in the fragment, bitmaps[currentIndex], as poster.png
 * inside the fragment's imageDir, creating the directory first if it is missing. It then emits the
 * file's absolute path, or an empty string when saving fails.
 */
package app.home.handlers;

import android.graphics.Bitmap;

import app.util2.AppUtils;

import com.zx.core.code.fragment.AA_PostersFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class PosterSaveTask implements ObservableOnSubscribe<String> {
    public final AA_PostersFragment fragment;

    public PosterSaveTask(AA_PostersFragment fragmentV2) {
        this.fragment = fragmentV2;
    }

    @Override
    public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
        Bitmap currentPoster = this.fragment.bitmaps[this.fragment.currentIndex];

        File imageDir = new File(this.fragment.imageDir);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        File saveFile = new File(imageDir, "poster.png");
        boolean result = AppUtils.saveBitmap(currentPoster, saveFile, Bitmap.CompressFormat.PNG, false);
        // onNext is called on both outcomes, so subscribers tell failure apart by the empty path.
        String imagePath = "";
        if (result) {
            imagePath = saveFile.getAbsolutePath();
        }
        observableEmitter.onNext(imagePath);
    }
}
