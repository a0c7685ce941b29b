/*
 * Shows the daily clock-in challenge: the total reward, today's participant count, the user's
 * success and fail counts, and one action button whose label depends on the user's state.
 * onInitData and pull-to-refresh both subscribe the same count request through SignInPresenter's
 * TaskApi, with SignInCallback handling the response. showSignInRecord fills the views and
 * onError2 reports failures, and each of them dismisses the progress dialog and the refresh
 * spinner. The button's label also acts as its state, because the binding's click handler compares
 * the label text to decide whether to pay or to clock in.
 */
package com.zx.core.code.activity;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.model.ClockStatistics;
import app.net.api.TaskApi;
import app.mvp.signin.SignInCallback;
import app.mvp.signin.SignInPresenter;
import app.mvp.signin.SignInView;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.king.zxing.R;

import java.util.Date;

/**
 * 天天签到
 */
@SuppressLint("NonConstantResourceId")
public class DailySignActivity extends BaseActivity implements SignInView {
    public static final int defaultPosition = 0;
    @BindView(R.id.money_tv)
    public TextView moneyTv;//全部奖励
    @BindView(R.id.number_of_persons_tv)
    public TextView numberOfPersonsTv;//参与人数
    @BindView(R.id.button_tv)
    public TextView buttonTv;//参与挑战按钮
    @BindView(R.id.success_num_tv)
    public TextView successNumTv;//成功次数
    @BindView(R.id.fail_num_tv)
    public TextView failNumTv;//失败次数
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the last statistics received; it is overwritten on every load, with null when the
     * response carried none.
     */
    public ClockStatistics signInfo;

    @Override
    public ApiProxy createPresenter() {
        return new SignInPresenter(this);
    }


    /**
     * 子类实现此方法，初始化数据
     */
    @Override
    public void onInitData() {
        // The cast assumes the SignInPresenter from createPresenter, whose api is used as a
        // TaskApi. The dialog is shown after subscribing and is closed by showSignInRecord or
        // onError2.
        SignInPresenter signInPresenter = (SignInPresenter) presenter;
        AppUtils.subscribe(((TaskApi) signInPresenter.api).getJoinClockChallengeCount(),
                new SignInCallback(signInPresenter));
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    @Override
    public void showSignInRecord(ClockStatistics result) {
        signInfo = result;
        // A null result only skips the view updates; the dialog and spinner are still dismissed at
        // the end.
        if (result != null) {
            Date date = new Date();
            moneyTv.setText(signInfo.getMoney().toString());//全部奖励
            String clockChallengeCount = signInfo.getTodayCount();
            // The prefix 当前有 is three characters, so the count fills [3, 3 + length). For a count
            // of "12", characters 3 and 4 are enlarged 1.5 times and then recoloured.
            if (!TextUtils.isEmpty(clockChallengeCount)) {
                //设置颜色SpannableString
                SpannableStringBuilder numberOfPersons = AppUtils.setRelativeSizeSpan(
                        "当前有" + clockChallengeCount + "人参与打卡挑战",
                        3, clockChallengeCount.length() + 3, 1.5f);
                numberOfPersons = AppUtils.setColorSpan(numberOfPersons,
                        3, clockChallengeCount.length() + 3,
                        getResources().getColor(R.color.clock_fail));
                numberOfPersonsTv.setText(numberOfPersons);//参与人数
            }

            String clockSuccess = "" + signInfo.getClockSuccess();
            if (!TextUtils.isEmpty(clockSuccess)) {
                // Only the number is coloured, so "5 成功" highlights just "5".
                SpannableStringBuilder successNum = AppUtils.setColorSpan(clockSuccess + " 成功", 0,
                        clockSuccess.length(), getResources().getColor(R.color.clock_success));
                successNumTv.setText(successNum);//成功次数
            }

            String clockFail = "" + signInfo.getClockFail();
            if (!TextUtils.isEmpty(clockFail)) {
                SpannableStringBuilder failNum = AppUtils.setColorSpan(clockFail + " 失败", 0,
                        clockFail.length(), getResources().getColor(R.color.clock_fail));
                failNumTv.setText(failNum);//失败次数
            }

            // The click handler matches these exact label strings, so any change to them here must
            // also be made there.
            if (signInfo.isTodayClockChallenge()) {//今天已参与
                buttonTv.setText("报名成功，明天记得来打卡哦~");
                buttonTv.setEnabled(false);
            } else {
                buttonTv.setEnabled(true);
                // getHours() gives the local hour from 0 to 23, and the check passes only for
                // hours 8 and 9. At 9:59 the button shows 立即打卡; at 10:00 it falls through to the
                // pay label.
                if (signInfo.isYesterdayClockChallenge() &&
                        date.getHours() < 10 && date.getHours() > 7 &&
                        !signInfo.isTodayIsClock()) {//昨天已报名，当前在8点到10点之间，今天还没有打卡
                    buttonTv.setText("立即打卡");
                } else {//其他
                    buttonTv.setText("支付1元参与挑战");
                }

            }
        }
        progressDialog.cancel();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_sign;
    }

    @Override
    public void initView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.refresh_color_1),
                getResources().getColor(R.color.refresh_color_2),
                getResources().getColor(R.color.refresh_color_3));
    }

    /**
     * 设置下拉刷新监听
     */
    @Override
    public void initListener() {
        // Repeats onInitData's request without the progress dialog, relying on the swipe spinner
        // instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SignInPresenter signInPresenter = (SignInPresenter) presenter;
                AppUtils.subscribe(((TaskApi) signInPresenter.api).getJoinClockChallengeCount(),
                        new SignInCallback(signInPresenter));
            }
        });

    }

    @Override
    public void showToast(String msg) {
        // Reuses the progress dialog to show a message, such as 正在打卡... from the clock-in click;
        // it stays open until a result or error cancels it.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void showSignInResult(int code, String msg) {
        progressDialog.cancel();
        AppUtils.showSuccessToastBottom(msg);
    }

    @Override
    public void onError2(int type, String message) {
        progressDialog.cancel();
        refreshLayout.setRefreshing(false);
        AppUtils.showErrorToastBottom(message);
    }

}
