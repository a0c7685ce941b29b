/*
 * Sends a red packet for a task, or adds more packets to the task's existing one. initView takes
 * taskId from the intent, then onInitData asks PagePresenter for the packet detail and
 * CategoryPresenter for the RedPacketPull records kept in sentPacks; each answer calls
 * onAfterInit, which sets the form to new-packet or add-more mode. Text watchers keep the amount
 * and count fields in shape and updateTotal shows amount × count. The send click lives in the view
 * binding; success closes the screen and failure calls onAfterInit again to restore the form.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.category.CategoryPresenter;
import app.page.cache.PagePresenter;
import app.page.cache.PageView;
import app.share.AppHelper;
import app.text.SimpleTextWatcher;
import app.net.proxy.ApiCallback;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SendRedPackActivity extends BaseActivity implements PageView {

    @BindView(R.id.money_et)
    public EditText moneyEt;
    @BindView(R.id.money_tv)
    public TextView moneyTv;
    @BindView(R.id.blessing_et)
    public EditText blessingEt;

    @BindView(R.id.count_et)
    public EditText countEt;

    @BindView(R.id.look_over_tv)
    public TextView lookOver_tv;
    @BindView(R.id.count_title_tv)
    public TextView count_title_tv;
    @BindView(R.id.money_layout)
    public View money_layout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * -1 when the intent has no taskId.
     */
    public Integer taskId;

    /**
     * Null until onPageLoaded; a null packet or a null id means a new packet is being made.
     */
    public RedPackDetail redPack;
    /**
     * Compared with the packet's max stock to decide whether the amount may change again.
     */
    public List<RedPacketPull> sentPacks = new ArrayList<>();
    public CategoryPresenter presenter8;

    @Override
    public ApiProxy createPresenter() {
        return new PagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_pack;
    }

    @Override
    public void initView() {
        // A missing extra yields -1, which shows a toast and closes the screen.
        this.taskId = getIntent().getIntExtra("taskId", -1);
        if (this.taskId == -1) {
            AppUtils.showToast("任务ID异常");
            finish();
        }

    }

    @Override
    public void initListener() {


        // 金额输入框输入监听
        moneyEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() >= 1) {
                    // A leading dot is removed, so ".5" becomes "5".
                    if (s.charAt(0) == '.') {
                        s.delete(0, 1);
                    }
                    if (s.length() >= 1) {
                        // A second leading zero is dropped, so "00" becomes "0" and "005" becomes
                        // "05".
                        if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) == '0') {
                            s.delete(1, 2);
                        }
                        // 限制金额长度（不能超过万）
                        if (s.length() > 4) {
                            // For example "12345" is cut to "1234".
                            s.delete(4, s.length());
                        }
                        updateTotal();
                        return;
                    }
                }
                // Empty text shows a total of 0.00 without calling updateTotal.
                moneyTv.setText("0.00");
            }
        });

        // 个数监听
        countEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Dots are stripped so the count stays a whole number, e.g. "1.0" becomes "10";
                // setText runs this watcher again and setSelection puts the cursor back at the
                // end.
                if (s != null && s.toString().contains(".")) {
                    String content = s.toString().replace(".", "");
                    countEt.setText(content);
                    countEt.setSelection(content.length());
                }

                updateTotal();
            }
        });
    }

    @Override
    public void onAfterInit() {
        // New-packet mode: amount editable, count labelled as packet count, view link hidden.
        if (redPack == null || redPack.getId()==null) {
            lookOver_tv.setVisibility(View.GONE);
            count_title_tv.setText("红包个数");
            moneyEt.setEnabled(true);
            money_layout.setEnabled(true);
        } else {
            // Add-more mode: the existing per-packet price is filled in and locked, and the count
            // becomes the number to add.
            moneyEt.setText(AppHelper.normalizeDecimal(redPack.getPrice()).toString());
            count_title_tv.setText("增加红包");
            money_layout.setEnabled(false);
            moneyEt.setEnabled(false);
            lookOver_tv.setVisibility(View.VISIBLE);
            // 已经发完了所有红包，允许改金额
            if (sentPacks.size() == redPack.getMaxStock()) {
                money_layout.setEnabled(true);
                moneyEt.setEnabled(true);
                lookOver_tv.setVisibility(View.GONE);
            }
        }
        updateTotal();
    }

    /**
     * Empty fields read as "0"; for example amount "1.5" and count "10" give 15.0, shown as
     * "15.00" after setScale with ROUND_UP.
     */
    public final void updateTotal() {
        BigDecimal oneMoney = new BigDecimal(AppHelper.getTextOrDefault(moneyEt, "0"));
        BigDecimal total = oneMoney.multiply(new BigDecimal(AppHelper.getTextOrDefault(countEt, "0"))).setScale(2, BigDecimal.ROUND_UP);
        moneyTv.setText(total.toString());
    }

    @Override
    public void onStart2() {
        // Shown when the send request starts; onSuccess, onError2 and onPageLoaded close it.
        progressDialog.show();
    }

    @Override
    public void onPageLoaded(RedPackDetail redPack) {
        progressDialog.cancel();
        this.redPack = redPack;
        onAfterInit();
    }

    @Override
    public void onInitData() {
        ((PagePresenter) presenter).fetchPage(taskId);

        presenter8 = new CategoryPresenter(new ApiCallback() {
            @Override
            public void onSuccess(Object results) {
                // Results are assumed to be a list of RedPacketPull; the list is replaced, not
                // appended.
                List<RedPacketPull> arr = (List<RedPacketPull>) results;
                sentPacks.clear();
                sentPacks.addAll(arr);
                onAfterInit();
            }

            @Override
            public void onError2(int stat, String msg) {
                // State -1 gets no toast.
                if (stat != -1) {
                    AppUtils.showToast(msg);
                }
            }

            @Override
            public void onStart2() {

            }
        });
        presenter8.loadCategories(taskId);

    }

    /**
     * Reached after a successful send, which shows a toast and closes the screen.
     */
    @Override
    public void onSuccess(Object object) {
        progressDialog.cancel();
        AppUtils.showSuccessToast("红包已发出");
        finish();
    }

    @Override
    public void onError2(int state, String message) {
        progressDialog.cancel();
        if (state != -1) {
            AppUtils.showToast(message);
        }
        // Re-applies the mode so fields are enabled or locked as before the failed send.
        onAfterInit();
    }
}
