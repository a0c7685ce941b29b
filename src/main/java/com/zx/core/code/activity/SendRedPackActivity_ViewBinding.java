/*
 * Binds SendRedPackActivity's views and clicks by hand in the ButterKnife style. The send button
 * checks the amount and count, then calls TaskApi.createRedPacket through the activity's
 * PagePresenter, and PageCallbackForwarder passes the outcome to the activity's onSuccess or
 * onError2. Other clicks open the packet detail, focus the amount or count field with the soft
 * keyboard, or close the screen. unbind() clears the fields and listeners and may run only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.api.TaskApi;
import app.page.cache.PageCallbackForwarder;
import app.page.cache.PagePresenter;
import app.page.cache.PageView;
import app.share.AppHelper;
import com.king.zxing.R;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import java.math.BigDecimal;

public class SendRedPackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  public SendRedPackActivity target;

  /**
   * The five views below are kept only so unbind can remove their click listeners.
   */
  public View buttonView;

  public View lookOverView;

  public View moneyLayoutView;

  public View backView;

  public View countLayoutView;

  public SendRedPackActivity_ViewBinding(final SendRedPackActivity target, View source) {
    this.target = target;

    View view;
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.blessingEt = Utils.findRequiredViewAsType(source, R.id.blessing_et, "field 'blessingEt'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // The button view is stored for unbind; the cast TextView itself is not kept.
    view = Utils.findRequiredView(source, R.id.button_tv, "field 'buttonTv' and method 'button_tv'");
    TextView buttonTv = Utils.castView(view, R.id.button_tv, "field 'buttonTv'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // An empty amount reads "0.00", which fails the 0.01 minimum below.
        BigDecimal decimal = new BigDecimal(AppHelper.getTextOrDefault(target.moneyEt, "0.00"));
        int count = Integer.parseInt(AppHelper.getTextOrDefault(target.countEt, "0"));
        String message;
        // For example amount 0.5 with count 5 passes here; it is then sent only when an existing
        // packet is loaded, else the minimum-count toast shows.
        if (decimal.compareTo(new BigDecimal("0.01")) < 0) {
          message = "红包金额最低0.01元哦";
        } else {
          // Adding to an existing packet takes any count above 0; a new packet needs at least 10.
          if (count >= 10 || (count > 0 && target.redPack != null && target.redPack.getId() != null)) {
            PagePresenter pagePresenter = (PagePresenter) target.presenter;
            // An empty blessing field falls back to the default greeting.
            String blessing = AppHelper.getTextOrDefault(target.blessingEt, "大吉大利，恭喜发财");
            Integer taskId = target.taskId;
            ErrorHandler baseView = pagePresenter.view;
            // The view is the activity, so onStart2 shows the progress dialog before the request
            // goes out.
            if (baseView != null) {
              ((PageView) baseView).onStart2();
            }
            AppUtils.subscribe(((TaskApi) pagePresenter.model).createRedPacket(blessing, taskId, decimal, count),
                new PageCallbackForwarder(pagePresenter));
            return;
          }
          message = "红包个数最少10个哦";
        }
        AppUtils.showToast(message);
      }
    });
    // countEt is bound after the button listener is set, which works because the listener reads
    // target.countEt only when clicked.
    target.countEt = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'countEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.look_over_tv, "field 'lookOver_tv' and method 'lookOver_tv'");
    target.lookOver_tv = Utils.castView(view, R.id.look_over_tv, "field 'lookOver_tv'", TextView.class);
    lookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 查看红包
        AppHelper.openRedPackDetail(target, target.redPack);
      }
    });
    target.count_title_tv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'count_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_layout, "field 'money_layout' and method 'money_layout'");
    // Stored as a plain View so the activity can enable or disable it; while disabled, its click
    // does not fire.
    target.money_layout = view;
    moneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EditText moneyEt = target.moneyEt;
        // The field is made focusable before requestFocus so it can take focus and receive the
        // soft keyboard.
        moneyEt.setFocusable(true);
        moneyEt.setFocusableInTouchMode(true);
        moneyEt.requestFocus();
        AppUtils.showSoftInput(moneyEt, target);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_layout, "method 'count_layout'");
    countLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EditText countEt = target.countEt;
        countEt.setFocusable(true);
        countEt.setFocusableInTouchMode(true);
        countEt.requestFocus();
        AppUtils.showSoftInput(countEt, target);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPackActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEt = null;
    target.blessingEt = null;
    target.moneyTv = null;
    target.countEt = null;
    target.lookOver_tv = null;
    target.count_title_tv = null;
    target.money_layout = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    lookOverView.setOnClickListener(null);
    lookOverView = null;
    moneyLayoutView.setOnClickListener(null);
    moneyLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    countLayoutView.setOnClickListener(null);
    countLayoutView = null;
  }
}
