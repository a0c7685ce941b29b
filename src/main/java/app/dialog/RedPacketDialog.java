/*
 * Drives the red-packet dialog from the presenter's detail data. The constructor renders a default
 * state, starts a pulsing animation on the main button and requests details. Each onDetail stores
 * the remaining count, the batch label and the batch flag, then redraws through refreshView.
 * refreshView picks one of three states and binds the main button to ButtonClickListener action 0,
 * 1 or 2. Amounts arriving through onTotal or onAmount are added to the totals before details are
 * reloaded, so every opening ends in a fresh redraw. onCleared shows the loading dialog, and
 * onDetail or onError2 cancels it.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.presenter.common.AmountCallback;
import app.presenter.common.AmountPresenter;
import app.ranking.view.StatsView;
import app.ui.ids.ResourceIds;
import app.share.ThrottledClickListener;
import app.text.MsgUtils;
import app.ui.base.BaseDialog;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RedPacketDialog extends BaseDialog implements StatsView {

    /**
     * Number of packets still to open, taken from the num field in onDetail. Below 1, the dialog
     * switches to the invite state.
     */
    public int remainingCount;
    /**
     * Sum of the amounts received while this dialog lives. It stays null until the first amount
     * arrives, and refreshView uses that null to tell a fresh dialog from one that has already
     * opened packets.
     */
    public BigDecimal totalMoney;
    /**
     * Count of packets opened here: onTotal adds one, and onAmount adds the count it is given.
     */
    public int openedCount;
    /**
     * Batch label from the upper field, shown on the second button. It starts empty so the first
     * refreshView can build its text.
     */
    public String upperText;
    public boolean batch;
    /**
     * The presenter is created on first use and shared by the constructor, the click listeners and
     * the callbacks, so all of them work with one instance bound to this dialog.
     */
    public final Lazy<AmountPresenter> presenterLazy;
    public ProgressDialog loadingDialog;

    public RedPacketDialog(Fragment fragment) {
        super(fragment);
        presenterLazy = AppUtils.lazy(new Function0<AmountPresenter>() {
            @Override
            public AmountPresenter invoke() {
                return new AmountPresenter(RedPacketDialog.this);
            }
        });
        upperText = "";
        // This runs before any detail has arrived. remainingCount is 0 and totalMoney is null, so
        // the first branch shows the not-yet-invited text until onDetail redraws.
        refreshView();
        // Scales between 90% and 110% about the parent's center, one second each way, reversing
        // without end, so the button pulses.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        ViewGroup layoutView = findViewById(ResourceIds.btn_layout);
        if (layoutView != null) {
            layoutView.startAnimation(scaleAnimation);
        }
        ImageView closeIv = findViewById(ResourceIds.close_iv);
        if (closeIv != null) {
            closeIv.setOnClickListener(new DismissClickListener(this));
        }
        loadingDialog = new ProgressDialog(fragment);
        presenterLazy.getValue().loadDetail();
    }

    public final void refreshView() {
        TextView btnTv;
        // Three states are possible. With no packets left, the invite button uses action 0. With
        // packets left but none opened yet, the open button shows the count and uses action 1.
        // With packets left after some were opened, the amount is shown, the tips are hidden, and
        // the button uses action 2.
        if (remainingCount < 1) {
            if (totalMoney == null) {
                TextView depictTv = findViewById(ResourceIds.depict_tv);
                if (depictTv != null) {
                    depictTv.setText("您还未邀请徒弟");
                }
                TextView totalMoneyTv = findViewById(ResourceIds.total_money_tv);
                if (totalMoneyTv != null) {
                    totalMoneyTv.setVisibility(View.INVISIBLE);
                }
            } else {
                TextView totalMoneyTv = findViewById(ResourceIds.total_money_tv);
                if (totalMoneyTv != null) {
                    totalMoneyTv.setVisibility(View.VISIBLE);
                }
                totalMoneyTv = findViewById(ResourceIds.total_money_tv);
                if (totalMoneyTv != null) {
                    totalMoneyTv.setText(MsgUtils.create("您本次共拆")
                            .append(openedCount).append("个红包，累计金额：").toString());
                }
                String money = totalMoney + "元";
                TextView depictTv = findViewById(ResourceIds.depict_tv);
                if (depictTv != null) {
                    // The relative-size span runs from the last index to the length, so only the
                    // final unit character is halved. For a total of 12.50 the string has length
                    // 6, and the span covers index 5 to 6.
                    depictTv.setText(AppUtils.setRelativeSizeSpan(money, StringsKt.getLastIndex(money), money.length(), 0.5f));
                }
            }
            btnTv = findViewById(ResourceIds.btn_tv);
            if (btnTv != null) {
                btnTv.setText("马上邀请");
            }
            TextView tipsTv = findViewById(ResourceIds.tips_tv);
            if (tipsTv != null) {
                tipsTv.setVisibility(View.VISIBLE);
            }
            TextView numTv = findViewById(ResourceIds.num_tv);
            if (numTv != null) {
                numTv.setVisibility(View.GONE);
            }
            ViewGroup btnLayout = findViewById(ResourceIds.btn_layout);
            if (btnLayout != null) {
                btnLayout.setOnClickListener(new ButtonClickListener(0, this));
            }
        } else if (totalMoney == null) {
            TextView depictTv = findViewById(ResourceIds.depict_tv);
            if (depictTv != null) {
                depictTv.setText("恭喜您获得红包");
            }
            btnTv = findViewById(ResourceIds.btn_tv);
            if (btnTv != null) {
                btnTv.setText("拆红包");
            }
            TextView tipsTv = findViewById(ResourceIds.tips_tv);
            if (tipsTv != null) {
                tipsTv.setVisibility(View.VISIBLE);
            }
            TextView numTv = findViewById(ResourceIds.num_tv);
            if (numTv != null) {
                numTv.setVisibility(View.VISIBLE);
            }
            numTv = findViewById(ResourceIds.num_tv);
            if (numTv != null) {
                numTv.setText(String.valueOf(remainingCount));
            }
            TextView totalMoneyTv = findViewById(ResourceIds.total_money_tv);
            if (totalMoneyTv != null) {
                totalMoneyTv.setVisibility(View.INVISIBLE);
            }
            ViewGroup btnLayout = findViewById(ResourceIds.btn_layout);
            if (btnLayout != null) {
                btnLayout.setOnClickListener(new ButtonClickListener(1, this));
            }
        } else {
            String money = totalMoney + "元";
            TextView depictTv = findViewById(ResourceIds.depict_tv);
            if (depictTv != null) {
                depictTv.setText(AppUtils.setRelativeSizeSpan(money, StringsKt.getLastIndex(money), money.length(), 0.5f));
            }
            btnTv = findViewById(ResourceIds.btn_tv);
            if (btnTv != null) {
                btnTv.setText("拆红包");
            }
            TextView numTv = findViewById(ResourceIds.num_tv);
            if (numTv != null) {
                numTv.setText(String.valueOf(remainingCount));
            }
            TextView totalMoneyTv = findViewById(ResourceIds.total_money_tv);
            if (totalMoneyTv != null) {
                totalMoneyTv.setVisibility(View.VISIBLE);
            }
            totalMoneyTv = findViewById(ResourceIds.total_money_tv);
            if (totalMoneyTv != null) {
                totalMoneyTv.setText(MsgUtils.create("您本次共拆")
                        .append(openedCount).append("个红包，累计金额：").toString());
            }
            TextView tipsTv = findViewById(ResourceIds.tips_tv);
            if (tipsTv != null) {
                tipsTv.setVisibility(View.INVISIBLE);
            }
            TextView numTv2 = findViewById(ResourceIds.num_tv);
            if (numTv2 != null) {
                numTv2.setVisibility(View.VISIBLE);
            }
            ViewGroup btnLayout = findViewById(ResourceIds.btn_layout);
            if (btnLayout != null) {
                btnLayout.setOnClickListener(new ButtonClickListener(2, this));
            }
        }
        // The second button appears only when the last detail reported isBatch as true. Otherwise
        // it is hidden, but keeps any listener it already had.
        if (batch) {
            ViewGroup btn2Layout = findViewById(ResourceIds.btn2_layout);
            if (btn2Layout != null) {
                btn2Layout.setVisibility(View.VISIBLE);
            }
            View btn2View = findViewById(ResourceIds.btn2_layout);
            if (btn2View != null) {
                Function1<View, Unit> onOpenClick = new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Calling onCleared on the presenter's view shows the loading dialog
                        // before the batch request starts. The result goes to an AmountCallback
                        // built on the same presenter.
                        AmountPresenter presenter = presenterLazy.getValue();
                        StatsView statsView = presenter.view;
                        if (statsView != null) {
                            statsView.onCleared();
                        }
                        UserApi userApi = presenter.api;
                        if (userApi != null) {
                            AppUtils.subscribe(userApi.receiveBatch(), new AmountCallback(presenter));
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Wraps the batch handler in ThrottledClickListener with a 200 ms setting.
                btn2View.setOnClickListener(new ThrottledClickListener(200L, onOpenClick));
            }
        } else {
            ViewGroup btn2Layout = findViewById(ResourceIds.btn2_layout);
            if (btn2Layout != null) {
                btn2Layout.setVisibility(View.GONE);
            }
        }
        TextView btn2Tv = findViewById(ResourceIds.btn2_tv);
        if (btn2Tv != null) {
            btn2Tv.setText("拆" + upperText + "个");
        }
    }

    @Override
    public void onTotal(BigDecimal amount) {
        // Adds the amount to the running total, or starts the total at this amount on the first
        // opening. It then counts one packet and reloads details to redraw. Example: a total of
        // 1.20, an amount of 0.30 and a count of 2 give a total of 1.50 and a count of 3.
        if (totalMoney != null) {
            BigDecimal bigDecimal = totalMoney;
            if (bigDecimal != null) {
                bigDecimal = bigDecimal.add(amount);
            }
            totalMoney = bigDecimal;
        } else {
            totalMoney = amount;
        }
        openedCount++;
        presenterLazy.getValue().loadDetail();
    }

    @Override
    public void onAmount(BigDecimal amount, int count) {
        // Same accumulation as onTotal, but the opened count grows by the given count. Example: a
        // null total, an amount of 5.00 and a count of 4 give a total of 5.00, and openedCount
        // rises by 4.
        BigDecimal it = totalMoney;
        totalMoney = it != null ? it.add(amount) : amount;
        openedCount += count;
        presenterLazy.getValue().loadDetail();
    }

    @Override
    public void onCleared() {
        // The loading dialog stays up until onDetail or onError2 cancels it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onDetail(JSONObject it) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // With a null response, the stored fields keep their values and the view is redrawn from
        // them. getIntValue gives 0 for a missing num, which selects the invite state, and
        // Boolean.TRUE.equals treats a missing isBatch as false.
        if (it != null) {
            remainingCount = it.getIntValue("num");
            upperText = it.getString("upper");
            Boolean batchVal = it.getBoolean("isBatch");
            batch = Boolean.TRUE.equals(batchVal);
        }
        refreshView();
    }

    @Override
    public void onError2(int code, String message) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Only the loading dialog is closed and the message shown; the stored state and the view
        // stay unchanged.
        AppUtils.showToast(message);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_red_packet;
    }
}
