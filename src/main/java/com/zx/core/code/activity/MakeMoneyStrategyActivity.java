/*
 * Shows a strategy page with a background image loaded through Glide from an OSS file URL. A
 * 20-second countdown must finish before the bound button lets the user leave with a success
 * result. initView reads the "state" extra and starts the image load, and onInitData builds the
 * timer and either starts it or, for state 1, hides the button. onDestroy cancels the timer.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

public class MakeMoneyStrategyActivity extends BaseActivity {
    @BindView(R.id.button)
    public ImageView button;
    @BindView(R.id.content_layout)
    public LinearLayout content_layout;
    public CountDownTimer countDownTimer;
    /**
     * Set only by the timer's onFinish. The binding's button checks it to decide between a
     * reminder toast and closing with a result.
     */
    public boolean finished = false;
    /**
     * Read in onDestroy's partner onInitData but assigned in initView, so initView must run first
     * for state 1 to hide the button.
     */
    public int state;

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {
        // 20000 ms in total with 1000 ms ticks. Ticks do nothing and only onFinish matters.
        // Example: opened at 0 s, the success toast appears and finished becomes true at 20 s.
        this.countDownTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long j) {
            }

            public void onFinish() {
                MakeMoneyStrategyActivity.this.finished = true;
                AppUtils.showSuccessToast("任务完成，点击“立即赚钱”领取红包吧！");
            }
        };
        // State 1 hides the button and never starts the timer, so finished stays false.
        if (this.state == 1) {
            this.button.setVisibility(View.GONE);
        } else {
            this.countDownTimer.start();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_money_strategy;
    }

    @Override
    public void initView() {
        // A missing "state" extra gives 0, which takes the countdown path.
        this.state = getIntent().getIntExtra("state", 0);
        // The progress dialog is closed in both onResourceReady and onLoadFailed, so a failed load
        // does not leave it on screen.
        this.progressDialog.show();
        Glide.with(this).load(app.service.oss.OssManager.buildFileUrl("commonImages", "make_money_bg.png")).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                MakeMoneyStrategyActivity.this.progressDialog.cancel();
                // The layout field is checked for null before use, so a load that finishes after
                // unbinding does not crash.
                if (content_layout != null) {
                    content_layout.setBackground(drawable);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                MakeMoneyStrategyActivity.this.progressDialog.cancel();
            }

            @Override
            public void onLoadCleared(Drawable drawable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer before super.onDestroy() stops onFinish from firing on a destroyed
        // activity.
        this.countDownTimer.cancel();
        super.onDestroy();
    }
}
