/*
 * A FrameLayout that holds one tag view, stores a checked flag, adds the checked state to its
 * drawable state when set, and marks the inner view as selected to match.
 */
package com.sysaro.android.zxlib.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 中包住每个标签的外层，记录选中状态并把它同步到标签 View 上。
 */
public class TagView extends FrameLayout implements Checkable {

    public boolean checked;
    public static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};

    public TagView(Context context) {
        super(context);
    }

    /** 适配器生成的标签 View */
    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the array without
        // growing it.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            View tagView = getTagView();
            if (tagView != null) {
                // The inner view gets the selected state as well as the duplicated parent state,
                // so either a selected or a checked selector can style it.
                tagView.setSelected(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
