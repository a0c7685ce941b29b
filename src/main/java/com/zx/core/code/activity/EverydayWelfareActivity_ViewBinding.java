/*
 * Binds EverydayWelfareActivity's recycler view, countdown view and title text into its public
 * fields, and makes the back button finish the activity. unbind clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;

public class EverydayWelfareActivity_ViewBinding implements Unbinder {
    public EverydayWelfareActivity target;

    public View backView;

    public EverydayWelfareActivity_ViewBinding(final EverydayWelfareActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The activity calls stop and start on this view, so a missing countdown_view id fails
        // here at bind time.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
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
        EverydayWelfareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.countdownView = null;
        target.title_tv = null;

        // Detaching the listener drops the anonymous class that captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
