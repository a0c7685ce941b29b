/*
 * Shows tags made by a BaseTagAdapter inside a FlowLayout and keeps a set of selected positions.
 * changeAdapter wraps each tag view in a TagView container that holds the checked state and
 * receives clicks. A click runs doSelect and then the optional OnTagClickListener. maxSelectCount
 * limits how many tags can be selected, with 1 meaning single select.
 */
package com.sysaro.android.zxlib.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：标签由 BaseTagAdapter 生成，点击切换选中（maxSelectCount 为 -1 时不限个数），
 * getSelectedList 返回已选中的位置。
 */
public class TagFlowLayout extends FlowLayout {

    public BaseTagAdapter tagAdapter;
    /** 最多可选个数，-1 不限 */
    public int maxSelectCount = -1;
    /**
     * Holds positions, which equal child indices because changeAdapter adds exactly one container
     * per position, in order, after removing all views.
     */
    public final Set<Integer> selectedView = new HashSet<>();
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(BaseTagAdapter adapter) {
        this.tagAdapter = adapter;
        // Selection is cleared before rebuilding, and changeAdapter clears it again because it can
        // also be called on its own.
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    public void changeAdapter() {
        removeAllViews();
        selectedView.clear();
        BaseTagAdapter adapter = tagAdapter;
        // The adapter must be set before this runs.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The inner view takes its drawable state from the container, so a pressed or checked
            // container restyles the tag through the tag's state-list drawables.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter's layout params, including margins, move to the container. Without them
            // the container gets wrap_content and 5dp margins on all sides, e.g. 15px at density
            // 3.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            // The inner view then fills the container, which now carries the size and margins in
            // the flow.
            tagView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    public void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // In single-select mode, tapping a new tag unchecks the old one first, so the set
            // never holds more than one position.
            if (maxSelectCount == 1 && selectedView.size() == 1) {
                // 单选：取消上一个
                Integer pre = selectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                selectedView.remove(pre);
            } else if (maxSelectCount > 0 && selectedView.size() >= maxSelectCount) {
                return;
            }
            child.setChecked(true);
            selectedView.add(position);
        } else {
            child.setChecked(false);
            // Tapping a selected tag always deselects it, regardless of maxSelectCount.
            selectedView.remove(position);
        }
    }

    /** 已选中标签的位置 */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so changing the result leaves the internal selection unchanged.
        return new HashSet<>(selectedView);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
