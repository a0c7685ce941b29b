/*
 * Binds VipCenterActivity's five view fields by id and makes a click on the back view finish the
 * activity. unbind nulls those fields and detaches the click listener, and it throws if it is
 * called twice.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.king.zxing.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class VipCenterActivity_ViewBinding implements Unbinder {
    public VipCenterActivity target;

    public View backView;

    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so the layout must contain all five views.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", CircleImageView.class);
        target.user_type_tv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'user_type_tv'", TextView.class);
        target.expired_date_tv = Utils.findRequiredViewAsType(source, R.id.expired_date_tv, "field 'expired_date_tv'", TextView.class);
        // The back view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // A debounced listener ignores repeated clicks that come too close together, so finish is
        // called once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        VipCenterActivity target = this.target;
        // The target is copied and cleared before the fields are nulled, so any later call to
        // unbind hits the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
        target.user_head_iv = null;
        target.user_type_tv = null;
        target.expired_date_tv = null;

        // Detaching the listener drops the reference from the anonymous listener to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
