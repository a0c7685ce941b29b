/*
 * Fills a circle centred in the view, with a diameter equal to the view's width, in a colour that
 * setColor can change.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

//DotView extends View
public final class DotView extends View {
    public int color = Color.parseColor("#BBBBBB");
    public final Paint paint = new Paint();//将final修饰的 变量称之为字段常量，该字段常量只读不能修改

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//设置画笔的样式,前面是实心，后者是描边
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The colour is read again on every draw, so a value passed to setColor shows from the
        // next redraw.
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);//float cx, float cy, float radius, Paint paint
        //第一个参数为圆心在屏幕中的x坐标,第二个参数为圆心在屏幕中的y坐标，第三个参数为圆的半径,第四个参数为画笔
    }

    public final int getColor() {
        return color;
    }

    /**
     * Only stores the colour; onDraw picks it up.
     */
    public final void setColor(int color) {
        this.color = color;
    }
}
