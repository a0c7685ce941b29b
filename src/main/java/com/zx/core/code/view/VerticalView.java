/*
 * Compound view showing an image above a title, both set up from XML attributes. It inflates
 * layout_vertical_view into itself and finds the two child views. It then applies the image with
 * its size and bottom margin, and the title with its text, size and colour. The setters let
 * callers change the title afterwards.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberel.android.kuaibang.R;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.R;

//VerticalView extends LinearLayout
public class VerticalView extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;

    public VerticalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vertical_view, this, true);
        imageView = findViewById(R.id.image_view);
        titleView = findViewById(R.id.title_view);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalView);
        imageView.setImageDrawable(typedArray.getDrawable(0));
        // Width and height default to WRAP_CONTENT when the attributes are absent.
        int imageWidth = typedArray.getDimensionPixelSize(2, LayoutParams.WRAP_CONTENT);
        int imageHeight = typedArray.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        int bottomMargin = typedArray.getDimensionPixelSize(3, AppUtils.dpToPx(5));
        LayoutParams params = new LayoutParams(getContext(), attrs);
        imageView.setLayoutParams(params);
        // The params object is already attached to the image view, so setting its fields here,
        // before any layout, still takes effect.
        params.bottomMargin = bottomMargin;
        params.width = imageWidth;
        params.height = imageHeight;

        titleView.setText(typedArray.getText(4));
        // The size is read in pixels and applied in pixels, with 12 sp converted to pixels as the
        // default.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(6, (int) AppUtils.spToPxFloat(12)));
        titleView.setTextColor(typedArray.getColor(5, Color.BLACK));
        typedArray.recycle();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * This overload treats size as sp, unlike the pixel size applied in the constructor.
     */
    public void setTitleSize(int size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
