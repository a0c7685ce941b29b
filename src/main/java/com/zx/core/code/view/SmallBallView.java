/*
 * Draws a filled ball centred in the view, with optional vertical lines above and below it. The
 * colours come from XML attributes and can be replaced through the setters. Two flags choose which
 * lines are drawn.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenberel.android.kuaibang.R;
import app.util2.AppUtils;

//SmallBallView extends View
public class SmallBallView extends View {

    public int ballColor;
    public int lineColor;
    public boolean showTopLine = true, showBottomLine = true;
    public Paint paint;

    public SmallBallView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmallBallView);
        // Styleable index 0 is the ball colour, red by default, and index 1 is the line colour,
        // gray by default.
        ballColor = typedArray.getColor(0, Color.RED);
        lineColor = typedArray.getColor(1, Color.GRAY);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setBallColor(int ballColor) {
        this.ballColor = ballColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        paint.setColor(ballColor);
        c.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);

        // Y of the ball's top edge. With width 20 and height 60 it is 30 - 10 = 20.
        float lineHeight = getHeight() / 2 - getWidth() / 2;
        paint.setColor(lineColor);
        if (showTopLine) {
            // The top line runs from 5 dp above the ball up to the view's top edge. At 2 px per dp
            // that is y 10 to 0.
            c.drawLine(getWidth() / 2, lineHeight - AppUtils.getOneDpPx() * 5, getWidth() / 2, 0, paint);
        }
        if (showBottomLine) {
            c.save();
            // Turning the canvas 180 degrees about the centre mirrors the same segment below the
            // ball, y 50 to 60 in that example.
            c.rotate(180, getWidth() / 2, getHeight() / 2);
            c.drawLine(getWidth() / 2, lineHeight - AppUtils.getOneDpPx() * 5, getWidth() / 2, 0, paint);
            c.restore();
        }
    }
}
