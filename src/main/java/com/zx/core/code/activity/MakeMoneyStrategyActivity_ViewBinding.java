/*
 * Connects MakeMoneyStrategyActivity to its layout. It binds the action button and content layout
 * and attaches debounced listeners to the button and the back view. unbind() clears both fields
 * and both listeners and can be called only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.king.zxing.R;

public class MakeMoneyStrategyActivity_ViewBinding implements Unbinder {
    public MakeMoneyStrategyActivity target;

    public View buttonView;
    public View backView;

    public MakeMoneyStrategyActivity_ViewBinding(final MakeMoneyStrategyActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'button'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Before the countdown ends, a tap only shows the reminder toast. After it ends,
                // -1 (Activity.RESULT_OK) is set and the page closes.
                if (!target.finished) {
                    AppUtils.showToast("浏览20s攻略就能领红包哦~~");
                } else {
                    target.setResult(-1);
                    target.finish();
                }
            }
        });
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back closes the page without setResult, so the caller gets the default
                // RESULT_CANCELED.
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        MakeMoneyStrategyActivity target = this.target;
        // A second unbind() throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.content_layout = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
