// Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview, not served): a TextView that shows
// its text cut to the first two lines followed by "... " and a clickable "trim collapsed" label; the
// label expands the full text, which ends with a clickable "trim expanded" label that collapses it. Where a
// layout limits the view's lines itself (maxLines with ellipsize), that limit cuts the text as a TextView's does.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    private static final String ELLIPSIZE = "... ";
    private static final int TRIM_LINES = 2;

    private CharSequence text;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean readMore = true;
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";
    private final int colorClickableText = Color.parseColor("#3F51B5");

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        refresh();
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;
        readMore = true;
        refresh();
    }

    private void refresh() {
        if (text == null) {
            // Called from the TextView constructor before this class's fields are ready.
            super.setText(null, bufferType == null ? BufferType.NORMAL : bufferType);
            return;
        }
        super.setText(text, bufferType);
        // The cut depends on the laid-out lines, so it is made once the layout exists.
        if (getLayout() != null) {
            applyTrim();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    applyTrim();
                }
            });
        }
    }

    private void applyTrim() {
        Layout layout = getLayout();
        if (text == null || layout == null) {
            return;
        }
        CharSequence full = text;
        if (readMore) {
            if (layout.getLineCount() <= TRIM_LINES) {
                return;
            }
            int end = layout.getLineEnd(TRIM_LINES - 1) - (ELLIPSIZE.length() + trimCollapsedText.length() + 1);
            end = Math.max(0, Math.min(end, full.length()));
            SpannableStringBuilder shown = new SpannableStringBuilder(full, 0, end).append(ELLIPSIZE);
            appendToggle(shown, trimCollapsedText);
            super.setText(shown, BufferType.SPANNABLE);
        } else {
            if (layout.getLineCount() <= TRIM_LINES) {
                return;
            }
            SpannableStringBuilder shown = new SpannableStringBuilder(full).append(" ");
            appendToggle(shown, trimExpandedText);
            super.setText(shown, BufferType.SPANNABLE);
        }
    }

    private void appendToggle(SpannableStringBuilder builder, CharSequence label) {
        // only a text with a toggle is made clickable: a movement method keeps a TextView from ellipsizing
        setMovementMethod(LinkMovementMethod.getInstance());
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readMore = !readMore;
                ReadMoreTextView.super.setText(text, bufferType);
                post(new Runnable() {
                    @Override
                    public void run() {
                        applyTrim();
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorClickableText);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
