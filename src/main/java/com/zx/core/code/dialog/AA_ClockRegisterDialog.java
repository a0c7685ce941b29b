/*
 * Dialog that lets the user pick one of two options, single or double, and highlights the chosen
 * TextView. The binding's submit handler reads the choice and the radio state and hands them to
 * callback. init makes doubleTv the current selection and then selects singleTv, so the dialog
 * opens with single chosen.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseDialog;

import app.net.callback.ResultListener;

import java.util.Map;

/**
 * 签到购买
 */
public class AA_ClockRegisterDialog extends BaseDialog {

    @BindView(R.id.double_tv)
    public TextView doubleTv;
    @BindView(R.id.single_tv)
    public TextView singleTv;
    @BindView(R.id.radio1)
    public AppCompatRadioButton radio1;
    /**
     * Currently highlighted option. It must be non-null before selected runs, which init ensures.
     */
    public TextView selectedTv;

    public AA_ClockRegisterDialog(Activity activity, ResultListener<Map<String, Object>> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_clock_register;
    }

    @Override
    public void init() {

        // Seeding with doubleTv gives selected something to un-highlight on its first call.
        selectedTv = doubleTv;
        selected(singleTv);

    }

    @OnClick({R.id.single_tv, R.id.double_tv})
    public void selected(TextView textView) {
        // Resets the previous choice to black on white before the new one is drawn white on the
        // selected colour.
        selectedTv.setTextColor(0xff000000);
        selectedTv.setBackgroundColor(0xffffffff);
        selectedTv = textView;
        selectedTv.setTextColor(0xffffffff);
        selectedTv.setBackgroundColor(activity.getResources().getColor(R.color.clock_selected_bg));
    }

    /**
     * Receives the payType and money map on submit; when null, submit only dismisses.
     */
    public ResultListener<Map<String, Object>> callback;

}
