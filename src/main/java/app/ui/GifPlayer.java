/*
 * Plays an animated Movie by drawing its current frame onto a canvas and setting the frame bitmap
 * as a view's background, once per tick. drawTask calls drawFrame, then reposts itself on the
 * handler while view is non-null, so setting view to null ends the loop. movie, frame, canvas and
 * view must be assigned before the task first runs.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import app.common.CommonUtils;

/**
 * @Description: 播放gif图
 */
public class GifPlayer {
    public static final int backgroundColor = Color.parseColor("#FFFFFF");
    public static volatile GifPlayer instance = null;
    public View view;
    public Movie movie;
    public Bitmap frame;
    public Canvas canvas;
    public Paint paint;
    public Handler handler = new Handler();

    public Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            try {
                GifPlayer.drawFrame(GifPlayer.this);
                GifPlayer player = GifPlayer.this;
                if (player.view != null) {
                    // A 16 ms delay gives roughly 60 redraws per second; any exception skips this
                    // repost and stops the loop.
                    player.handler.postDelayed(player.drawTask, 16);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logException("ExceptionShanYanTask", "GifDecoder " + " Exception_e=", e);
            }
        }
    };

    public static void drawFrame(GifPlayer player) {
        player.canvas.save();
        player.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        player.paint.setColor(backgroundColor);
        player.paint.setStyle(Paint.Style.FILL);
        player.paint.setAntiAlias(true);
        player.paint.setDither(true);
        // Fills the whole canvas white first so transparent areas don't keep pixels from the
        // previous frame.
        player.canvas.drawPaint(player.paint);
        long localTime = System.currentTimeMillis();
        // The wall-clock time modulo the duration loops the animation: with a 1000 ms movie and a
        // time ending in 12345, frame 345 is shown.
        player.movie.setTime((int) (localTime % player.movie.duration()));
        player.movie.draw(player.canvas, 0, 0);
        // A new drawable wrapping the same bitmap is made each tick so the view picks up the
        // redrawn pixels.
        BitmapDrawable drawable = new BitmapDrawable(player.frame);
        View target = player.view;
        if (target != null) {
            target.setBackground(drawable);
        }
        player.canvas.restore();

    }

    /**
     * Double-checked lazy creation; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static GifPlayer getInstance() {
        if (instance == null) {
            synchronized (GifPlayer.class) {
                if (instance == null) {
                    instance = new GifPlayer();
                }
            }
        }
        return instance;
    }


}
