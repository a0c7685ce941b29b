/*
 * Binds the recycler and countdown views into the activity's fields. It also wires the bottom
 * button to open EverydayWelfareActivity and the back view to finish the activity. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;

public class NewcomerWelfareActivity_ViewBinding implements Unbinder {
    public NewcomerWelfareActivity target;

    public View bottomView;
    public View backView;

    public NewcomerWelfareActivity_ViewBinding(final NewcomerWelfareActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'bottom'");
        // The cast only checks that the view is a Button; the result is not stored in the
        // activity.
        Utils.castView(view, R.id.bottom, "field 'bottom'", Button.class);
        // Kept so that unbind can remove the click listener.
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced, so a quick repeat tap does not open the screen twice.
                AppUtils.startActivity(target, EverydayWelfareActivity.class);
            }
        });
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        NewcomerWelfareActivity target = this.target;
        // A second unbind, or one after the target is cleared, throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.countdownView = null;

        bottomView.setOnClickListener(null);
        bottomView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
