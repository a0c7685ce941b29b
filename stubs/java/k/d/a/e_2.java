// Stand-in for HtmlTextView's HtmlHttpImageGetter (org.sufficientlysecure.htmltextview, obfuscated
// k.d.a.e_2): an Html.ImageGetter that downloads each <img> source over HTTP(S) on a background
// thread, scales it to the TextView's width, and re-lays out the text when it arrives.
package k.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e_2 implements Html.ImageGetter {

    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    public final TextView textView;

    public e_2(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        if (source == null || source.isEmpty()) {
            return placeholder;
        }
        final String url = source;
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        // Images wider than the TextView's width minus padding shrink to that
                        // width with the aspect ratio kept: 800x600 into 400 gives 400x300.
                        // Narrower images, or a view not yet measured (width 0), keep their own
                        // size. This differs from the library's HtmlHttpImageGetter built from a
                        // TextView alone, which keeps the image at its own size and fits it to the
                        // width only when told to match the parent's width.
                        if (available > 0 && width > available) {
                            height = (int) ((long) height * available / width);
                            width = available;
                        }
                        drawable.setBounds(0, 0, width, height);
                        placeholder.drawable = drawable;
                        placeholder.setBounds(0, 0, width, height);
                        // Setting the same text again makes the layout take the new image size.
                        textView.setText(textView.getText());
                    }
                });
            }
        });
        return placeholder;
    }

    static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Placeholder returned at once; draws the downloaded image once it is set. */
    static final class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
