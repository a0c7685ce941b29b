/*
 * Binds the check-list screen's tab bar, pager, one-click-pass and select-all views onto fields of
 * the activity, and attaches click handlers to the title's right text and the back button. The
 * right-text handler reads the pager's current page at click time, so the same button acts
 * differently on each page. Each clickable view is also kept on this binding so that unbind can
 * detach its listener. unbind clears the activity's fields and may run only once.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;
import com.king.zxing.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Holds the activity until unbind and the two clickable views whose listeners must be removed
 * then; target is null after a successful unbind.
 */
public class TaskCheckListActivity_ViewBinding implements Unbinder {
    public TaskCheckListActivity target;
    public View backView;
    public View titleRightView;

    public TaskCheckListActivity_ViewBinding(final TaskCheckListActivity target, View source) {
        this.target = target;
        // Each lookup throws when the layout lacks the id or the view is not of the given class,
        // and the quoted text names the field in that error, so the layout must keep every id
        // bound here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.oneClickPass_tv = Utils.findRequiredViewAsType(source, R.id.oneClickPass_tv, "field 'oneClickPass_tv'", TextView.class);
        target.oneClickPass_layout = Utils.findRequiredView(source, R.id.oneClickPass_layout, "field 'oneClickPass_layout'");
        target.selectAll = Utils.findRequiredView(source, R.id.selectAll, "field 'selectAll'");
        target.selectAll_tv = Utils.findRequiredViewAsType(source, R.id.selectAll_tv, "field 'selectAll_tv'", TextView.class);
        target.selectedCheckBox = Utils.findRequiredViewAsType(source, R.id.s_checkbox, "field 'selectedCheckBox'", SmoothCheckBox.class);
        // Found once and used three ways: cast into the activity field, kept here for unbind, and
        // given the debounced click handler.
        View titleRightView = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'rightTv'");
        target.title_right_tv = Utils.castView(titleRightView, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        this.titleRightView = titleRightView;
        titleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // First page toggles batch selection, second page opens the export screen.
                int currentItem = target.viewpager.getCurrentItem();
                // A page index other than 0 or 1 makes the click do nothing.
                if (currentItem == 0) {
                    TaskCheckListActivity taskCheckListActivity = target;
                    // Toggles from the activity's current flag, e.g. batchMode false leads to
                    // setBatchMode(true).
                    taskCheckListActivity.setBatchMode(!taskCheckListActivity.batchMode);
                } else if (currentItem == 1) {
                    Intent intent = new Intent(target, ExportDataActivity.class);
                    intent.putExtra("managerTask", target.managerTask);
                    target.startActivity(intent);
                }
            }
        });
        View backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TaskCheckListActivity target = this.target;
        if (target == null) {
            // this.target is set to null just below, so a second unbind always lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.oneClickPass_tv = null;
        target.oneClickPass_layout = null;
        target.selectAll = null;
        target.selectAll_tv = null;
        target.selectedCheckBox = null;
        target.title_right_tv = null;
        // Both anonymous listeners capture target, so they are removed to stop the views keeping
        // the activity reachable after unbind.
        this.titleRightView.setOnClickListener(null);
        this.titleRightView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
