/*
 * Binds the topping dialog's views to its fields and listeners, and undoes that binding. The
 * constructor finds the input box and attaches a watcher that recomputes the cost label on every
 * edit. It then binds three display views and sends taps on the close and confirm views to the
 * dialog's click(View). unbind reverses each of these steps and may run only once, because it
 * nulls target and throws if target is already null.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;
import app.util2.Logger;

import java.math.BigDecimal;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AA_MainPageToppingDialog_ViewBinding implements Unbinder {
  public AA_MainPageToppingDialog target;

  /**
   * The input view and its watcher are kept so unbind can remove this exact watcher instance from
   * the same view.
   */
  public View inputEtView;

  public TextWatcher inputEtTextWatcher;

  /**
   * The close view and the confirm view, kept so unbind can detach their click listeners.
   */
  public View firstClickView;

  public View secondClickView;

  public AA_MainPageToppingDialog_ViewBinding(final AA_MainPageToppingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_et, "field 'input_et' and method 'onTextChanged'");
    target.input_et = Utils.castView(view, R.id.input_et, "field 'input_et'", EditText.class);
    inputEtView = view;
    inputEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String money;
        // Empty input shows "0" at once, so an empty string never reaches the BigDecimal parse
        // below.
        if (AppHelper.isEmptyText(target.input_et)) {
          money = "0";
        } else {
          BigDecimal result;
          try {
            // 输入数量 × 5 × 推荐折扣
            BigDecimal rate = new BigDecimal("5").multiply(AppHelper.getVipConfig().getRecommendDiscount());
            // Rounding mode 2 is BigDecimal.ROUND_CEILING at 4 decimals. For example, input 3 with
            // a discount of 0.8 gives rate 4.0 and 3 × 4.0 = 12.0000. Text that is not a number,
            // or any other failure while computing, falls into the catch.
            result = new BigDecimal(target.input_et.getText().toString()).multiply(rate).setScale(4, 2);
          } catch (Exception e) {
            Logger.reportError(e);
            result = null;
          }
          // A failed computation shows "0.00", which is not the same as the "0" shown for empty
          // input.
          money = result != null ? AppHelper.normalizeDecimal(result).toString() : "0.00";
        }
        target.showConsumeMoney(money);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEtTextWatcher);
    target.consumeMoney_tv = Utils.findRequiredViewAsType(source, R.id.consume_money_tv, "field 'consumeMoney_tv'", TextView.class);
    target.rule_tv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'rule_tv'", HtmlTextView.class);
    target.last_time_tv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'last_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'click'");
    firstClickView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'click'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AA_MainPageToppingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_et = null;
    target.consumeMoney_tv = null;
    target.rule_tv = null;
    target.last_time_tv = null;

    ((TextView) inputEtView).removeTextChangedListener(inputEtTextWatcher);
    inputEtTextWatcher = null;
    inputEtView = null;

    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
