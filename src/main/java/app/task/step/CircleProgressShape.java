/*
 * Shape that paints a filled disc in the progress bar's trackColor, centred in its bounds. The
 * radius is half the width, so the circle just fits only when the bounds are square.
 */
package app.task.step;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import com.zx.core.code.view.CircularProgressBar;

public class CircleProgressShape extends Shape {
    public final CircularProgressBar progressBar;

    public CircleProgressShape(CircularProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressBar.trackColor);
        canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2, (float) getWidth() / 2, paint);
    }
}
