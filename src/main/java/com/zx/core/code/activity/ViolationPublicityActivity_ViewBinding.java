/*
 * Finds the view with id back in the source view and makes a click on it finish
 * ViolationPublicityActivity. unbind clears that listener and throws if it is called a second
 * time.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class ViolationPublicityActivity_ViewBinding implements Unbinder {
    public ViolationPublicityActivity target;

    public View backView;

    public ViolationPublicityActivity_ViewBinding(final ViolationPublicityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow the first one too
        // closely, so rapid taps finish the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous listener's hold on the target activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
