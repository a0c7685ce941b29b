/*
 * Builds a centered vertical column in code (a progress bar, a tip text and a reload text) and
 * switches between loading, empty and error looks by changing which of the three is visible. The
 * constructor ends in the empty state with a default tip, so a new view shows no spinner until
 * showLoading is called. Taps on the reload text only go to the registered OnReloadClickListener,
 * and the view keeps its current state on a tap.
 */
package com.sysaro.android.zxlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 空布局：加载中 / 空数据 / 加载失败 三种状态，失败时可点击重新加载。
 * 与 EmptyRecyclerView 配合使用时，列表为空才显示。
 */
public class EmptyView extends FrameLayout {

    public ProgressBar loadingProgress;
    public TextView emptyTipsTv;
    public TextView reloadTv;
    public OnReloadClickListener reloadClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are in dp and are converted to pixels with the screen density. For example,
        // 36dp at density 3 gives a 108px square progress bar, and the 10dp tip margin becomes
        // 30px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        loadingProgress = new ProgressBar(context);
        int progressSize = (int) (36 * density);
        content.addView(loadingProgress, new LinearLayout.LayoutParams(progressSize, progressSize));

        emptyTipsTv = new TextView(context);
        emptyTipsTv.setGravity(Gravity.CENTER);
        emptyTipsTv.setTextColor(Color.parseColor("#999999"));
        emptyTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsParams.topMargin = (int) (10 * density);
        content.addView(emptyTipsTv, tipsParams);

        reloadTv = new TextView(context);
        reloadTv.setText("点击重新加载");
        reloadTv.setGravity(Gravity.CENTER);
        reloadTv.setTextColor(Color.parseColor("#666666"));
        reloadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = (int) (16 * density);
        int padV = (int) (6 * density);
        reloadTv.setPadding(padH, padV, padH, padV);
        LinearLayout.LayoutParams reloadParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        reloadParams.topMargin = (int) (12 * density);
        content.addView(reloadTv, reloadParams);
        reloadTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 状态由监听者决定（需要时它自己调用 showLoading）
                if (reloadClickListener != null) {
                    reloadClickListener.onReloadClick(EmptyView.this);
                }
            }
        });

        // The column wraps its content height and is centered in the frame, so the three views sit
        // in the middle of whatever area the EmptyView is given.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The initial state shows the default tip with the spinner and the reload text hidden.
        showEmpty("暂无数据");
    }

    /** 加载中：只显示进度 */
    public void showLoading() {
        loadingProgress.setVisibility(VISIBLE);
        emptyTipsTv.setVisibility(GONE);
        reloadTv.setVisibility(GONE);
    }

    /** 空数据 */
    public void showEmpty(String tips) {
        showEmpty(tips, false);
    }

    /**
     * 空数据
     *
     * @param showReload 是否显示重新加载按钮
     */
    public void showEmpty(String tips, boolean showReload) {
        // showError applies the same visibility changes as this method, so the empty and error
        // states look the same. The message always goes into emptyTipsTv, and only the flag
        // decides whether the reload text shows.
        loadingProgress.setVisibility(GONE);
        emptyTipsTv.setText(tips);
        emptyTipsTv.setVisibility(VISIBLE);
        reloadTv.setVisibility(showReload ? VISIBLE : GONE);
    }

    /** 显示空数据提示 */
    public void showEmptyTips(String tips) {
        // Same result as showEmpty(tips): the spinner and the reload text are hidden.
        showEmpty(tips);
    }

    /** 设置空数据提示，并切换到空数据状态 */
    public void setEmptyTips(String tips) {
        // Same result as showEmpty(tips). The text is applied and the view switches state in one
        // call.
        showEmpty(tips);
    }

    /**
     * 加载失败
     *
     * @param canReload 是否显示重新加载按钮
     */
    public void showError(String message, boolean canReload) {
        loadingProgress.setVisibility(GONE);
        emptyTipsTv.setText(message);
        emptyTipsTv.setVisibility(VISIBLE);
        reloadTv.setVisibility(canReload ? VISIBLE : GONE);
    }

    public TextView getEmptyTipsTv() {
        return emptyTipsTv;
    }

    /** 重新加载按钮，可改文字（如“去登录”） */
    public TextView getEmptyReloadTv() {
        // The click handler set in the constructor stays on this view, so relabelled text still
        // reports to the reload listener.
        return reloadTv;
    }

    public void setOnReloadClickListener(OnReloadClickListener listener) {
        // The click handler reads this field at tap time, so a replacement takes effect on the
        // next tap, and null turns callbacks off.
        this.reloadClickListener = listener;
    }

    public interface OnReloadClickListener {
        void onReloadClick(EmptyView emptyView);
    }
}
