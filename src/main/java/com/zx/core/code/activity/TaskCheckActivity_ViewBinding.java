/*
 * Connects the review screen's views to TaskCheckActivity fields and attaches its click behaviour:
 * reject, pass, report, previous, next and back. Every listener is a DebouncingOnClickListener
 * acting on the bound target, and several read the target's mode, items and currentIndex directly.
 * The constructor must run before those fields are used. unbind reverses it, clearing each field
 * and listener, and can run only once.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.OptionDialog;
import app.activity.callback.TaskCheckNextCallback;
import app.activity.callback.TipOffConfirmListener;
import app.activity.callback.ReasonDialogListener;
import app.model.ReviewItem;
import app.post.submit.IdCallback;
import app.post.submit.SubmitPresenter;
import app.post.submit.SubmitView;
import app.net.api.TaskApi;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.dialog.AA_ImageTextDialog;

import java.util.ArrayList;

public class TaskCheckActivity_ViewBinding implements Unbinder {
    public TaskCheckActivity target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    public View noBtnView;
    public View passBtnView;
    public View titleRightView;
    public View backView;
    public View leftView;
    public View rightView;

    public TaskCheckActivity_ViewBinding(final TaskCheckActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.no_btn, "field 'noBtn' and method 'no_btn'");
        target.noBtn = Utils.castView(view, R.id.no_btn, "field 'noBtn'", Button.class);
        noBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Rejection starts with a dialog asking for a reason; ReasonDialogListener handles
                // what the reviewer enters.
                AA_ImageTextDialog dialog = new AA_ImageTextDialog(target);
                dialog.titleTv.setText("不通过原因");
                dialog.setOnClickListener(new ReasonDialogListener(target, dialog));
                dialog.show();
            }
        });

        target.tipsBtn = Utils.findRequiredViewAsType(source, R.id.tips_btn, "field 'tipsBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.pass_btn, "field 'passBtn' and method 'pass_btn'");
        target.passBtn = Utils.castView(view, R.id.pass_btn, "field 'passBtn'", Button.class);
        passBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // NORMAL mode first asks the server how many same-kind tasks this user has already
                // completed, and IdCallback receives that count. REVIEW mode goes straight to a
                // confirmation dialog handled by TaskCheckNextCallback.
                TaskCheckActivity.Mode mode = target.mode;
                if (mode == TaskCheckActivity.Mode.NORMAL) {
                    //检验接口
                    SubmitPresenter presenter = (SubmitPresenter) target.presenter;
                    // The order id comes from the item on the current page, so currentIndex must
                    // point inside items.
                    Integer id = target.items.get(target.currentIndex).getTaskOrder().getId();
                    ErrorHandler presenterView = presenter.view;
                    // Loading is shown through the presenter's view rather than through the target
                    // directly.
                    if (presenterView != null) {
                        ((SubmitView) presenterView).showLoading("请稍候..");
                    }
                    Object model = presenter.model;
                    if (model != null) {
                        AppUtils.subscribe(((TaskApi) model).countSucceededSameTask(id), new IdCallback(presenter));
                    }
                } else if (mode == TaskCheckActivity.Mode.REVIEW) {
                    OptionDialog optionDialog = new OptionDialog(target);
                    optionDialog.titleTv.setText("提示");
                    optionDialog.messageTv.setText("确认通过吗？");
                    optionDialog.listener = new TaskCheckNextCallback(target, optionDialog);
                    optionDialog.show();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'title_right_tv'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                OptionDialog dialog = new OptionDialog(target);
                dialog.titleTv.setText("提示");
                // Offsets 17 to 22 fall on the question after the line break, so only that part is
                // coloured red; changing the text means changing these offsets.
                SpannableStringBuilder builder = AppUtils.setColorSpan("*若存在恶意举报，严重者将被封号\n确认举报？", 17, 22, Color.RED);
                dialog.messageTv.setText(builder);
                dialog.messageTv.setGravity(Gravity.CENTER);
                dialog.confirmTv.setText("确定");
                dialog.listener = new TipOffConfirmListener(target, dialog);
                dialog.show();
            }
        });

        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);

        // The back, right and left ids come from com.king.zxing.R rather than the app's own R.
        backView = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        rightView = Utils.findRequiredView(source, com.king.zxing.R.id.right, "method 'right'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ArrayList<ReviewItem> items = target.items;
                // Moves forward only when another page exists: with 3 items, currentIndex 1 goes
                // to 2, while 2 stays put. The index is incremented here, and onPageSelected then
                // sets it to the same position.
                if (items != null && target.currentIndex < items.size() - 1) {
                    target.viewpager.setCurrentItem(++target.currentIndex, true);
                }
            }
        });
        leftView = Utils.findRequiredView(source, com.king.zxing.R.id.left, "method 'left'");
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Moves back only when above the first page; index 0 stays put.
                if (target.currentIndex > 0) {
                    target.viewpager.setCurrentItem(--target.currentIndex, true);
                }
            }
        });
    }

    @Override
    public void unbind() {
        TaskCheckActivity target = this.target;
        // A second call fails because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.noBtn = null;
        target.tipsBtn = null;
        target.passBtn = null;
        target.title_right_tv = null;
        target.tips_tv = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the activity.
        noBtnView.setOnClickListener(null);
        noBtnView = null;
        passBtnView.setOnClickListener(null);
        passBtnView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        backView.setOnClickListener(null);
        backView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
