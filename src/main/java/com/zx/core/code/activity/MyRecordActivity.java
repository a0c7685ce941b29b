/*
 * Record screen that shows a stake and income summary above a timeline of clock-in records.
 * onInitData and pull-to-refresh each send the same two requests through the CartPresenter:
 * getRecordSummary and loadList. Results come back through the CartView methods showSummary,
 * showItems and onError2. Only showSummary and onError2 close the progress dialog and stop the
 * refresh spinner.
 */
package com.zx.core.code.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.text.MsgUtils;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.DateUtil;
import app.model.ClockRecord;
import app.model.JointBetSummary;
import app.net.api.TaskApi;
import app.cart.CartCallback;
import app.cart.CartPresenter;
import app.cart.CartView;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.view.SmallBallView;

import java.util.Date;
import java.util.List;

/**
 * 我的战绩
 */
public class MyRecordActivity extends BaseActivity implements CartView {
  @BindView(R.id.betting_money_tv)
  public TextView bettingMoneyTv;
  @BindView(R.id.income_tv)
  public TextView incomeTv;
  @BindView(R.id.success_tv)
  public TextView successTv;
  @BindView(R.id.record_list)
  public LinearLayout recordList;
  @BindView(R.id.refresh_layout)
  public SwipeRefreshLayout refreshLayout;

  /**
   * Not read by any code in this class.
   */
  public static final int defaultState = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_record;
  }

  @Override
  public void initView() {
     
  }

  @Override
  public void initListener() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The cast holds because createPresenter returns a CartPresenter. Its model is cast to
        // TaskApi to reach getRecordSummary.
        CartPresenter cartPresenter = (CartPresenter) MyRecordActivity.this.presenter;
        AppUtils.subscribe(((TaskApi) cartPresenter.model).getRecordSummary(), new CartCallback(cartPresenter));
        ((CartPresenter) MyRecordActivity.this.presenter).loadList();
      }
    });
  }

  @Override
  public void onInitData() {
    // The dialog opened here is closed by showSummary or onError2, not by showItems.
    progressDialog.show();
    CartPresenter cartPresenter = (CartPresenter) this.presenter;
    AppUtils.subscribe(((TaskApi) cartPresenter.model).getRecordSummary(), new CartCallback(cartPresenter));
    ((CartPresenter) this.presenter).loadList();
  }

  @Override
  public ApiProxy createPresenter() {
    return new CartPresenter(this);
  }

  @Override
  public void showItems(List<ClockRecord> list) {
    // A null list leaves the current rows in place. Any other list, even an empty one, clears them
    // first, so a refresh replaces the rows instead of appending to them.
    if (null != list) {
      recordList.removeAllViews();
      for (int i = 0; i < list.size(); i++) {
        // Inflating with a null parent drops the item root's layout params, which is why addView
        // below passes explicit ones.
        View child = LayoutInflater.from(this).inflate(R.layout.item_my_record, null);
        SmallBallView ballView = child.findViewById(R.id.ball_view);
        TextView dateTv = child.findViewById(R.id.date_tv);
        TextView timeTv = child.findViewById(R.id.time_tv_2);
        TextView tipsTv = child.findViewById(com.tencent.qcloud.tim.uikit.R.id.tips_tv);
        TextView moneyTv = child.findViewById(R.id.income_tv);
        // The first row hides the line above its ball and the last row hides the line below it, so
        // the timeline has open ends. A single-item list hides both lines.
        if (i == 0) {
          ballView.setShowTopLine(false);
        } 
        if(i == (list.size() - 1)){
          ballView.setShowBottomLine(false);
        }
        ClockRecord record=list.get(i);
        int clockState= record.getState();
        Date clockDate=record.getDate();
        String bonus = record.getBonus().toString();
        String betMoney = record.getMoney().toString();

        // 0: waiting to clock in, 1: clocked in, 2: clock-in failed
        switch (clockState) {
            // State 0 has no result yet, so money and time show placeholders. A state outside 0 to
            // 2 matches no case and keeps the row's inflated defaults.
            case 0:{
              ballView.setBallColor(0xFFF0B100);
              tipsTv.setText("待打卡");
              moneyTv.setText("--");
               timeTv.setText("--");
            }break;
            case 1:{
                ballView.setBallColor(0xFF33B422);
                tipsTv.setText("打卡成功");
                moneyTv.setTextColor(0xFF33B422);
                // A success shows the bonus as a gain in the ball's color. For example, bonus 5
                // shows +5元, followed by the clock time as month.day hour:minute:second.
                moneyTv.setText("+" + bonus + "元");
                timeTv.setText(DateUtil.formatTime(record.getClockTime().getTime(),"MM.dd HH:mm:ss"));
            }break;
            case 2:{
                ballView.setBallColor(0xFFEB3339);
                tipsTv.setText("打卡失败");
                moneyTv.setTextColor(0xFFEB3339);
                // A failure shows the staked money as a loss. For example, money 10 shows -10元,
                // and the time stays a placeholder.
                moneyTv.setText("-" + betMoney + "元");
                timeTv.setText("--");
            }break;
        }
        // The date is written only when it is present; a null date keeps the inflated text.
        if(null!=clockDate){
          dateTv.setText(DateUtil.formatTime(clockDate.getTime(),"MM.dd"));
        }
        // Each row is 40 times AppUtils.getOneDpPx() tall. If that call returns 3, each row is 120
        // px.
        recordList.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40 * AppUtils.getOneDpPx()));

        }
    }
  }

  @Override
  public void showSummary(JointBetSummary summary) {
    progressDialog.cancel();
    // Stopping the spinner here ends a pull-to-refresh once the summary arrives, whether or not
    // the list has arrived yet.
    refreshLayout.setRefreshing(false);
    if(null!=summary){
      bettingMoneyTv.setText(summary.getBetTotal().toString());
      incomeTv.setText(summary.getBonusTotal().toString());
      successTv.setText(MsgUtils.toBuilder("").append(summary.getSuccNum()).toString());
    }
  }

  @Override
  public void onError2(int code, String error) {
    // On failure, both indicators are closed so the screen does not stay blocked. The error itself
    // is not shown.
    progressDialog.cancel();
    refreshLayout.setRefreshing(false);
  }

}
