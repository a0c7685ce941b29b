/*
 * Binds TipOffActivity's tab layout and pager by id. The back button finishes the activity, and
 * the title's right text opens RuleReport2Activity. unbind drops these fields and listeners and
 * may be called only once.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.tablayout.SlidingTabLayout;
import com.king.zxing.R;
import com.zx.core.code.activity.rule.RuleReport2Activity;

// 举报列表
public class TipOffActivity_ViewBinding implements Unbinder {
    public TipOffActivity target;

    /**
     * Held so unbind can detach the listeners set in the constructor.
     */
    public View viewBack;
    public View titleRightView;

    public TipOffActivity_ViewBinding(final TipOffActivity target, View source) {
        this.target = target;

        View view;
        // Both views must exist in the layout with these types, or binding fails.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the rules screen with no extras and no result request.
                AppUtils.startActivity(target, RuleReport2Activity.class);
            }
        });
    }

    @Override
    public void unbind() {
        TipOffActivity target = this.target;
        // Throws on a second call, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
