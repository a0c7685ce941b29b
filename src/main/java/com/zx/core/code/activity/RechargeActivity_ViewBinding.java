/*
 * Binds RechargeActivity's views and wires debounced clicks for the two payment rows, back,
 * submit, history and the "more" toggle. Submit turns the selected row's tag and the entered
 * amount into a call to the presenter's recharge, together with the activity's recharge type. The
 * "more" toggle flips showMore and lets updatePayLayouts redraw the rows. unbind clears all fields
 * and listeners and works only once.
 */
package com.zx.core.code.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.recharge.RechargePresenter;
import common.app.client.main.util.ViewUtils;
import app.common.CommonUtils;

import com.tencent.qcloud.tim.uikit.R;

import java.math.BigDecimal;

public class RechargeActivity_ViewBinding implements Unbinder {
  public RechargeActivity target;

  public View viewZfb;

  public View viewWx;

  public View viewBack;

  public View viewRecharge;

  public View viewHistory;

  public View viewMore;

  /**
   * Every view is looked up as required, so a missing id fails while binding.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zfb_layout, "field 'zfb_layout' and method 'onSelectedType'");
    target.zfb_layout = Utils.castView(view, R.id.zfb_layout, "field 'zfb_layout'", LinearLayout.class);
    this.viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        // Both rows route to onSelectedType with the clicked row, which moves the highlight and
        // updates the two indicators.
        target.onSelectedType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wx_layout' and method 'onSelectedType'");
    target.wx_layout = Utils.castView(view, R.id.wx_layout, "field 'wx_layout'", LinearLayout.class);
    this.viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        target.onSelectedType(p0);
      }
    });
    target.zfb_selector = Utils.findRequiredView(source, R.id.zfb_selector, "field 'zfb_selector'");
    target.wx_selector = Utils.findRequiredView(source, R.id.wx_selector, "field 'wx_selector'");
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'recharge_tv'");
    this.viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        RechargeActivity rechargeActivity = target;
        // An empty amount stops here with a prompt, and no request is made.
        if (ViewUtils.isEmpty(rechargeActivity.money_et)) {
          CommonUtils.toastInfo("请输入充值金额。");
          return;
        }
        try {
          String tag = (String) rechargeActivity.selectedPayView.getTag();
          RechargePresenter presenter;
          int payType;
          BigDecimal amount;
          // Tag "zfb" sends pay type 1 and "wx" sends 2. A disabled method or any other tag
          // returns silently, with no message.
          if (tag.equals("zfb")) {
            if (!rechargeActivity.alipayEnabled)
              return;
            presenter = (RechargePresenter) rechargeActivity.presenter;
            payType = 1;
            // Unparseable text throws inside the try, as does a missing tag, and both end in the
            // generic error toast.
            amount = new BigDecimal(rechargeActivity.money_et.getText().toString());
          } else {
            if (!tag.equals("wx") || !rechargeActivity.wxEnabled)
              return;
            presenter = (RechargePresenter) rechargeActivity.presenter;
            payType = 2;
            amount = new BigDecimal(rechargeActivity.money_et.getText().toString());
          }
          // Example: "50" with Alipay on a deposit screen calls recharge(1, 50, 3).
          presenter.recharge(payType, amount, rechargeActivity.rechargeType);
        } catch (Exception e1) {
          CommonUtils.toastInfo("出现了异常~~");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "method 'history_tv'");
    this.viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        CommonUtils.openActivity(target, RechargeHistoryActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'more_tv'");
    this.viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
  public void doClick(View p0) {
        RechargeActivity activity = target;
        TextView textView = Utils.castParam(p0, "doClick", 0, "more_tv", 0, TextView.class);
        // XOR with true flips the flag; updatePayLayouts then shows or hides the WeChat row to
        // match.
        activity.showMore ^= true;
        activity.updatePayLayouts();
        Drawable drawable;
        // The label and arrow follow the new state: expanded shows "收起" with an up arrow, and
        // collapsed restores "更多支付方式" with a down arrow.
        if (activity.showMore) {
          textView.setText("收起");
          drawable = activity.getDrawable(R.mipmap.ic_arrow_up);
        } else {
          textView.setText("更多支付方式");
          drawable = activity.getDrawable(R.mipmap.ic_arrow_down);
        }
        // Bounds must be set because setCompoundDrawables draws the drawable at its own bounds;
        // without them the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_et = null;
    target.title_tv = null;
    target.tips_tv = null;
    target.zfb_layout = null;
    target.wx_layout = null;
    target.zfb_selector = null;
    target.wx_selector = null;

    viewZfb.setOnClickListener(null);
    this.viewZfb = null;
    viewWx.setOnClickListener(null);
    this.viewWx = null;
    viewBack.setOnClickListener(null);
    this.viewBack = null;
    viewRecharge.setOnClickListener(null);
    this.viewRecharge = null;
    viewHistory.setOnClickListener(null);
    this.viewHistory = null;
    viewMore.setOnClickListener(null);
    this.viewMore = null;
  }
}
