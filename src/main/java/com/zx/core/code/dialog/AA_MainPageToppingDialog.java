/*
 * Dialog where the user enters a whole amount and sees a consume-money line, the rule text and any
 * remaining gift hours. init loads the TaskFlushRule config through ConfigPresenter, and the
 * onInfo callback fills rule_tv with its rule HTML. init also reads gift hours from App.userInfo
 * and adds a watcher that keeps the input to five characters without dots. The owner reads the
 * amount with parseInputAmount and learns of clicks through onClickListener: code 1 for close, 2
 * for confirm.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.MsgUtils;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.share.AppHelper;
import app.text.SimpleTextWatcher;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.kuaibang.App;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AA_MainPageToppingDialog extends BaseDialog {


    @BindView(R.id.input_et)
    public EditText input_et;
    @BindView(R.id.consume_money_tv)
    public TextView consumeMoney_tv;
    @BindView(R.id.rule_tv)
    public HtmlTextView rule_tv;
    @BindView(R.id.last_time_tv)
    public TextView last_time_tv;

    public AA_MainPageToppingDialog(Activity activity) {
        super(activity);
    }

    /**
     * Only the amount is coloured and enlarged. The prefix 消费金额 is four characters, so the spans
     * run from 4 to 4 plus the amount length; for 0.00 that is 4 to 8, leaving 元 plain.
     */
    public final void showConsumeMoney(String amount) {
        SpannableStringBuilder builder = AppUtils.setColorSpan(MsgUtils.concat("消费金额", amount, "元"), 4, 4 + amount.length(), this.getContext().getResources().getColor(R.color.money_highlight));
        consumeMoney_tv.setText(AppUtils.setRelativeSizeSpan(builder, 4, 4 + amount.length(), 1.2f));

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_main_page_topping;
    }

    public ConfigPresenter ruleHelper;

    @Override
    public void init() {
        // Only onInfo is handled; list and error callbacks do nothing, so a failed load leaves
        // rule_tv unchanged.
        ruleHelper = new ConfigPresenter(new DetailView() {
            @Override
            public void onInfo(JSONObject data) {
                // A null payload also leaves the rule text untouched.
                if (data != null) {
                    rule_tv.setHtml(data.getString("rule"));
                }
            }

            @Override
            public void onList(JSONArray items) {

            }

            @Override
            public void onError2(int code, String message) {

            }
        });
        ruleHelper.loadConfig("TaskFlushRule");

        // Shows 0.00 until showConsumeMoney is called again.
        showConsumeMoney("0.00");

        // The gift-hours line appears only when the coupon count is positive; 3 shows
        // 当前赠送剩余时长:3小时.
        if(App.userInfo.getCouponNum()>0) {
            last_time_tv.setVisibility(View.VISIBLE);
            last_time_tv.setText(MsgUtils.newBuilder("当前赠送剩余时长:").append(App.userInfo.getCouponNum()).append("小时").toString());
        } else last_time_tv.setVisibility(View.GONE);

        input_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;

                // Trims to five characters. The delete fires the watcher again, and that pass sees
                // a length within bounds.
                if (s.length() > 5) {
                    s.delete(5, s.length());
                }
                // Dots are removed and the cursor is moved to the end, so 12.5 becomes 125.
                // setText fires the watcher again with the cleaned text, which then passes
                // through.
                if (s.toString().contains(".")) {
                    String newString = s.toString().replace(".", "");
                    input_et.setText(newString);
                    input_et.setSelection(newString.length());
                    return;
                }

            }
        });
    }

    /**
     * Returns null for empty input or text that does not parse as an int, such as a lone minus
     * sign. Otherwise it returns the value; with five characters the largest is 99999.
     */
    public Integer parseInputAmount() {
        Integer amount = null;
        try {
            if (AppHelper.isEmptyText(input_et)) return null;
            amount = Integer.parseInt(input_et.getText().toString());
        } catch (Exception e) {
        }
        return amount;
    }

    @OnClick({R.id.close_iv, R.id.confirm_tv})
    public void click(View view) {
        if (onClickListener != null) {
            if (view.getId() == R.id.close_iv) onClickListener.onClick(this, 1);
            else if (view.getId() == R.id.confirm_tv) onClickListener.onClick(this, 2);
        }
    }


}
