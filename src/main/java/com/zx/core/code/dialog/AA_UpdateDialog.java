/*
 * Shows a new-version prompt whose horizontal progress bar also serves as the update button and
 * draws its own centred label. Views are bound in init, which the base dialog calls during
 * construction. A tap on the bar is forwarded to onClickListener as BUTTON_SUBMIT whatever
 * downloadState holds, so the listener decides what a tap means. That listener then drives the
 * dialog through setState, setProgress and progressbar.setTextString.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.base.BaseDialog;

import com.fenberel.android.kuaibang.R;

/**
 * New-version dialog. The progress bar doubles as the update button: a tap goes to onClickListener
 * as BUTTON_SUBMIT, and the listener downloads the APK (UpdateDialogClickListener), reporting back
 * through setState, setProgress and progressbar.setTextString. close_iv dismisses.
 */
public class AA_UpdateDialog extends BaseDialog {

    /** Download state: 0 idle (or failed, retry allowed), 1 downloading, 2 downloaded. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DONE = 2;

    // No initializers: init() runs from the BaseDialog constructor and sets these first.
    public ImageView close_iv;
    public TextView versionNameTv;
    public TextView versionDepictTv;
    public DownloadProgressBar progressbar;
    /**
     * Starts at STATE_IDLE by Java's default of 0; only setState changes it.
     */
    public int downloadState;

    public AA_UpdateDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    public void init() {
        close_iv = findViewById(R.id.close_iv);
        versionNameTv = findViewById(R.id.version_name_tv);
        versionDepictTv = findViewById(R.id.version_depict_tv);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setTextString("立即更新");
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The bar acts as the only submit control; with no listener set, a tap does nothing.
        progressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(AA_UpdateDialog.this, BUTTON_SUBMIT);
                }
            }
        });
    }

    /**
     * Only STATE_DOWNLOADING changes the label. Idle and done keep whatever text was last set, so
     * callers set the label for those states through progressbar.setTextString.
     */
    public void setState(int state) {
        downloadState = state;
        if (state == STATE_DOWNLOADING) {
            progressbar.setTextString("下载中...");
        }
    }

    public void setProgress(int progress) {
        progressbar.setProgress(progress);
    }

    /**
     * Horizontal progress bar that draws a text (the button label or the percentage) centred on
     * itself.
     */
    public static class DownloadProgressBar extends ProgressBar {
        public String text = "";
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Rect bounds = new Rect();

        public DownloadProgressBar(Context context) {
            this(context, null);
        }

        public DownloadProgressBar(Context context, AttributeSet attrs) {
            // Passing progressBarStyleHorizontal as the default style attribute makes this a
            // horizontal determinate bar even when the layout gives no style.
            super(context, attrs, android.R.attr.progressBarStyleHorizontal);
            paint.setColor(Color.parseColor("#292929"));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    getResources().getDisplayMetrics()));
        }

        public void setTextString(String text) {
            // Null is stored as an empty string because onDraw calls text.length().
            this.text = text == null ? "" : text;
            invalidate();
        }

        @Override
        protected synchronized void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Centring: with width 300 and text bounds 100 wide and left 2, x = (300 - 100) / 2 -
            // 2 = 98.
            float x = (getWidth() - bounds.width()) / 2f - bounds.left;
            // bounds.top is negative (above the baseline), so with height 40, text height 20 and
            // top -16, the baseline y = 10 + 16 = 26, which centres the glyphs vertically.
            float y = (getHeight() - bounds.height()) / 2f - bounds.top;
            canvas.drawText(text, x, y, paint);
        }
    }
}
