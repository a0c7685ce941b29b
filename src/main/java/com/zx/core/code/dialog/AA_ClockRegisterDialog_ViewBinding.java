/*
 * Binds AA_ClockRegisterDialog's views and clicks. The two option TextViews call selected, both
 * close views dismiss, and the submit view builds a result map from the dialog's state and passes
 * it to callback before dismissing. Each listener is a DebouncingOnClickListener. unbind detaches
 * the five stored views' listeners, nulls the dialog's fields and can run only once.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.math.BigDecimal;
import java.util.HashMap;

public class AA_ClockRegisterDialog_ViewBinding implements Unbinder {
  public AA_ClockRegisterDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View singleView;

  public View doubleView;

  public View closeView;

  public View cancelView;

  public View submitView;

  public AA_ClockRegisterDialog_ViewBinding(final AA_ClockRegisterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.single_tv, "field 'singleTv' and method 'selected'");
    target.singleTv = Utils.castView(view, R.id.single_tv, "field 'singleTv'", TextView.class);
    singleView = view;
    // The clicked view itself is passed to selected after a checked cast to TextView, so
    // selectedTv becomes singleTv here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selected(Utils.<TextView>castParam(p0, "doClick", 0, "selected", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.double_tv, "field 'doubleTv' and method 'selected'");
    target.doubleTv = Utils.castView(view, R.id.double_tv, "field 'doubleTv'", TextView.class);
    doubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selected(Utils.<TextView>castParam(p0, "doClick", 0, "selected", 0, TextView.class));
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", AppCompatRadioButton.class);
    AppCompatRadioButton radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", AppCompatRadioButton.class);
    RadioGroup rgNum = Utils.findRequiredViewAsType(source, R.id.rg_num, "field 'rgNum'", RadioGroup.class);
    // close_iv and close both only dismiss; callback is not called.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.on_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Without a callback the click still dismisses, but produces no result.
        if(target.callback!=null) {
                        HashMap<String, Object> result = new HashMap<>();
                        // payType is 1 when radio1 is checked and 2 otherwise, including when
                        // neither radio is checked.
                        result.put("payType", target.radio1.isChecked() ? 1 : 2);
                        // money is compared by reference against the bound singleTv: BigDecimal 1
                        // for single, 2 for double. Right after init, single is selected, so money
                        // is 1.
                        result.put("money", new BigDecimal(target.selectedTv == target.singleTv ? "1" : "2"));
                        target.callback.onResult(result);
                    }
                    // Dismiss follows the callback in both branches.
                    target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AA_ClockRegisterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleTv = null;
    target.doubleTv = null;
    target.radio1 = null;

    // Listeners are removed before the references are dropped, so later clicks cannot reach a
    // cleared dialog.
    singleView.setOnClickListener(null);
    singleView = null;
    doubleView.setOnClickListener(null);
    doubleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
