package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.net.callback.ResultListener;
import app.util2.AppUtils;
import app.util2.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.king.zxing.util.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Invitation posters: one of the poster backgrounds with a QR code of the user's share link drawn
 * on it. renderPoster works synchronously (call it off the main thread); createPosterAsync renders
 * on the io scheduler and hands the bitmap to its listener on the main thread.
 */
public final class PosterFactory {

    /** Poster backgrounds, relative to the app's host (AppPrefs); one poster per entry. */
    public static final String[] posterUrls = {
            "static/poster/poster_1.png",
            "static/poster/poster_2.png",
            "static/poster/poster_3.png"
    };

    private PosterFactory() {
    }

    public static String posterUrl(int index) {
        return AppPrefs.getHost() + posterUrls[index];
    }

    /**
     * Loads background index and draws the QR code of shareUrl centred near its bottom, a quarter
     * of the poster's width wide on a white margin. Throws when the background cannot be loaded.
     */
    public static Bitmap renderPoster(Activity activity, String shareUrl, int index) throws Exception {
        FutureTarget<Bitmap> target = Glide.with(activity).asBitmap().load(posterUrl(index)).submit();
        Bitmap poster;
        try {
            Bitmap background = target.get();
            poster = background.copy(Bitmap.Config.ARGB_8888, true);
        } finally {
            Glide.with(activity).clear(target);
        }
        int width = poster.getWidth();
        int height = poster.getHeight();
        int qrSize = width / 4;
        int margin = qrSize / 16;
        Bitmap qrCode = CodeUtils.createQRCode(shareUrl, qrSize);
        float left = (width - qrSize) / 2f;
        float top = height - qrSize - height / 12f;
        Canvas canvas = new Canvas(poster);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - margin, top - margin, left + qrSize + margin, top + qrSize + margin, paint);
        canvas.drawBitmap(qrCode, left, top, null);
        return poster;
    }

    public static void createPosterAsync(final Activity activity, final String shareUrl, final int index,
                                         final ResultListener<Bitmap> listener) {
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return renderPoster(activity, shareUrl, index);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                listener.onResult(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.reportError(throwable);
                AppUtils.showToast("海报生成失败QAQ~~");
            }
        });
    }
}
