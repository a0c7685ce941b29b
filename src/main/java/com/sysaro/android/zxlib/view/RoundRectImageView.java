/*
 * Draws its drawable as a rounded rectangle that fills the whole view, with an optional stroke
 * border. Radius and border width come from XML attributes; the radius defaults to 8dp via
 * AppUtils.dpToPx and the border defaults to 0. On each draw, onDraw rasterises the drawable with
 * drawable2Bitmap. toRectBitmap then stretches that bitmap to the view size and fills a rounded
 * rectangle inset by the border, and the result is copied onto the view. With no drawable, normal
 * ImageView drawing runs instead.
 */
package com.sysaro.android.zxlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fenberel.android.kuaibang.R;
import app.util2.AppUtils;

/**
 * 圆角矩形图片
 */
@SuppressLint("AppCompatCustomView")
public class RoundRectImageView extends ImageView {

    public int borderWidth;// 描边宽度
    public int radius;
    /**
     * Shared by every draw and reset before each use, so no settings from an earlier draw affect
     * the final copy.
     */
    public Paint paint;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView, 0, 0);
        radius = a.getDimensionPixelSize(R.styleable.RoundRectImageView_image_radius, AppUtils.dpToPx(8));
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundRectImageView_image_boarder, 0);
        a.recycle();
        paint = new Paint();
    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable) {
            // Two new bitmaps are created on every draw: one at the drawable's size and one at the
            // view's size.
            Bitmap bitmap = drawable2Bitmap(drawable);
            int width = getWidth();
            int height = getHeight();
            //基于宽度和高度生成圆角矩形以作为相框 ,borderWidth为自定义边框宽度
            Bitmap avatarRect = toRectBitmap(bitmap, width, height,
                    radius, borderWidth);
            // The source rect equals the bitmap size, which is the view size, so the copy into the
            // view bounds is 1:1.
            Rect srcRect = new Rect(0, 0, avatarRect.getWidth(), avatarRect.getHeight());
            Rect targetRect = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            //放置图片到相框中
            canvas.drawBitmap(avatarRect, srcRect, targetRect, paint);
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * Renders at the drawable's intrinsic size, or the view's size when it has none, into whatever
     * bounds the drawable currently has.
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        // Falls back to the view size when the intrinsic size is not positive; for example, a
        // ColorDrawable reports -1.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        //bitmap的逻辑是 当一个像素点采用ARGB_8888处理时 大小为4byte
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        //采用什么方式来处理  RGB_8888-->4byte RGB_565-->2byte

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }


    @Nullable
    private Bitmap toRectBitmap(Bitmap source, int width, int height, float radius, int pading) {
        if (source == null) {
            return null;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Bitmap target;
        //须拉伸才能填充控件的宽高
        float scaleWidth = width * 1.0F / sourceWidth;
        float scaleHeight = height * 1.0F / sourceHeight;
        Matrix matrix = new Matrix();
        //拉伸成ImageView的大小，或者说扩大到参数中指定的大小
        matrix.setScale(scaleWidth, scaleHeight);
        target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //自定义shader,对图片shader来进行拉伸
        Shader mShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mShader.setLocalMatrix(matrix);
        paint.setShader(mShader);
        //须指定相片的边界
        RectF rect = new RectF(pading, pading, width - pading, height - pading);
        canvas.drawRoundRect(rect, radius, radius, paint);
        //添加描边
        if (pading > 0) {
            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setColor(Color.GREEN);
            paint1.setStyle(Paint.Style.STROKE);
            paint1.setStrokeWidth(pading);
            canvas.drawRoundRect(rect, radius, radius, paint1);
        }
        return target;
    }

}
