/*
 * Vertical list that builds one TaskStepView2 per TaskStep, each with a 35 dp bottom margin, and
 * keeps them in a map keyed by step id for lookup. Callers pass the steps with setTask, and any
 * check flag, before calling buildSteps, which first discards earlier children. When a step's
 * button is clicked, that step is recorded as the activity's current step. For type 1, the click
 * also asks for storage read permission.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.activity.callback.PermissionGrantedConsumer;
import app.model.TaskStep;
import app.task.step.TaskStepView2;
import app.util2.AppUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zx.core.code.activity.TaskDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//TaskStepView extends LinearLayout
public class TaskStepView extends LinearLayout {
    public List<TaskStep> tasks;
    public Map<Integer, TaskStepView2> stepViews;
    /**
     * Copied into each step view at build time, so later changes do not reach views already built.
     */
    public boolean check = false;
    public OnItemButtonClickListener itemButtonClickListener;

    public TaskStepView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(LinearLayout.VERTICAL);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnItemButtonClickListener {

    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        this.itemButtonClickListener = listener;
    }

    public void setTask(List<TaskStep> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Each child is cast to TaskStepView2, which holds because buildSteps is the only code here
     * that adds children.
     */
    public void setSign(boolean sign) {
        for (int i = 0; i < getChildCount(); i++) {
            TaskStepView2 stepView = (TaskStepView2) getChildAt(i);
            stepView.setSign(sign);
        }
    }

    public void buildSteps() {
        removeAllViews();
        if (tasks != null) {//有数据
            stepViews = new HashMap<>();
            for (final TaskStep step : tasks) {
                final TaskStepView2 stepView = new TaskStepView2(getContext(), step);
                stepView.setCheck(check);
                // Steps that share an id leave only the last view in the map, though every view is
                // still added to the layout.
                stepViews.put(step.getId(), stepView);
                stepView.setOnButtonClickListener(new TaskStepView2.ButtonClickListener() {//点击事件
                    @Override
                    public void onButtonClick(int type) {
                        if (itemButtonClickListener != null) {
                            // The listener must be a TaskDetailsActivity, otherwise this cast
                            // throws.
                            TaskDetailsActivity activity = (TaskDetailsActivity) itemButtonClickListener;
                            activity.currentStep = stepView.getStep();
                            if (type == 1) {
                                // The grant result goes to a PermissionGrantedConsumer holding the
                                // activity, which has just received the current step.
                                new RxPermissions(activity).request("android.permission.READ_EXTERNAL_STORAGE")
                                        .subscribe(new PermissionGrantedConsumer(activity));
                            }
                        }
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = AppUtils.dpToPx(35);
                addView(stepView, params);
            }
        }
        requestLayout();
    }

    public TaskStepView2 getStepView(Integer id) {
        if (id == null) {
            return null;
        }
        // Returns null before the first build that has steps, or when no step has this id.
        return stepViews != null ? stepViews.get(id) : null;
    }
}
