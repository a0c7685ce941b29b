/*
 * Wires ModifyActivity's views and click handlers by hand in the ButterKnife style. The
 * constructor looks up required views, stores them into the activity's fields and attaches
 * debounced listeners, and unbind reverses all of it. Confirming with empty text shows a toast
 * built from the target label. Otherwise the text goes back as the "result" extra with RESULT_OK,
 * while back returns RESULT_CANCELED. unbind may run only once per instance.
 */
package com.zx.core.code.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.king.zxing.R;

/**
 * Modifyをバインディングする
 */
public class ModifyActivity_ViewBinding implements Unbinder {

    public ModifyActivity activity;

    public View enter_modify_edit;

    public View exit_modify_edit;

    public ModifyActivity_ViewBinding(ModifyActivity activity, View view) {
        this.activity = activity;
        activity.ed_modify = Utils.findRequiredViewAsType(view, R.id.ed_modify, "field 'ed_modify'",
                EditText.class);
        activity.title_tv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'title_tv'",
                TextView.class);
        View fixTv = Utils.findRequiredView(view, R.id.fix_tv, "method 'fix_tv'");
        // The confirm view is kept in a field so unbind can detach its listener later; the back
        // view below is kept the same way.
        enter_modify_edit = fixTv;
        fixTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // If target was never set, the toast falls back to an empty label, so it reads
                // just "不能为空".
                if (TextUtils.isEmpty(activity.ed_modify.getText())) {
                    AppUtils.showToast((activity.target != null ? activity.target : "") + "不能为空");
                } else {
                    Intent intent = new Intent();
                    // The text is copied to a String before it goes into the intent, so the caller
                    // gets a plain value under "result".
                    intent.putExtra("result", activity.ed_modify.getText().toString());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
        View backView = Utils.findRequiredView(view, R.id.back, "method 'back'");
        exit_modify_edit = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    @Override
    public void unbind() {

        ModifyActivity activity = this.activity;
        // A second unbind finds activity already null and throws instead of clearing twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.ed_modify = null;
        activity.title_tv = null;
        // Listeners are detached before the references are dropped, because the anonymous
        // listeners capture the activity.
        enter_modify_edit.setOnClickListener(null);
        enter_modify_edit = null;
        exit_modify_edit.setOnClickListener(null);
        exit_modify_edit = null;
    }
}
