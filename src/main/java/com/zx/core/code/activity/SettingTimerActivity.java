/*
 * Lets the user pick a start time for a timer on the task given in the taskId extra. The timer is
 * either scheduled pinning (timerType 1) or automatic refresh (timerType 2). initView reads both
 * extras and sets the titles. Tapping either time row hides the keyboard and sets up start-time
 * selection, with TimerStartTimeListener as its listener. When AddFriendPresenter reports a result
 * through onAddResult, the activity posts REQUEST_REFRESH_TIMER_LIST, returns RESULT_OK and
 * closes.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.activity.callback.TimerStartTimeListener;
import c.a.a.a.m.addfriend.AddFriendPresenter;
import c.a.a.a.m.addfriend.AddFriendView;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.R;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SettingTimerActivity extends BaseActivity implements AddFriendView {
    @BindView(R.id.rgRepeat)
    public RadioGroup rgRepeat;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    /**
     * Holds 1 or 2 after initView; -1 means the extra was missing.
     */
    public int timerType = 1;
    @BindView(R.id.topTimeTv)
    public TextView topTimeTv;
    @BindView(R.id.recommend_ll)
    public LinearLayout recommend_ll;              // 推荐时间总布局
    @BindView(R.id.etTimeLength)
    public EditText etTimeLength;
    /**
     * When it is set, topTime passes it in so selection starts from this date.
     */
    public Date selectedDate;
    public Integer taskId;

    @Override
    public ApiProxy createPresenter() {
        return new AddFriendPresenter(this);
    }

    /**
     * 选择开始时间
     */
    @OnClick({R.id.topTimeTv, R.id.topTimeClickTv})
    public void topTime() {
        EditText etTimeLength = this.etTimeLength;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard the length field may have opened.
        imm.hideSoftInputFromWindow(etTimeLength.getWindowToken(), 0); //强制隐藏键盘
        TimerStartTimeListener onTimeSelectListener = new TimerStartTimeListener(this);
        c.d.a.f.a options = new c.d.a.f.a(2);
        options.i = this;
        options.a = onTimeSelectListener;
        options.b_3 = new boolean[]{true, true, true, true, true, false};
        options.k = AppUtils.getThemeColor();
        options.j = AppUtils.getThemeColor();
        options.d = Calendar.getInstance();
        options.e = null;
        options.f = true;
        c.d.a.i.c_2 d = new c.d.a.i.c_2(options);
        // A previously chosen date is turned into a Calendar and handed to d, and d.g() runs,
        // before d.e() is called.
        if (selectedDate != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(selectedDate);
            d.d_3.c_4 = c;
            d.g();
        }
        d.e();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_timer;
    }

    @Override
    public void initView() {
        // Missing extras read as -1, and in that case the activity shows a toast and calls finish.
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            AppUtils.showToast("任务ID异常，请联系管理员。");
            finish();
        }
        timerType = getIntent().getIntExtra("timerType", -1);
        if (timerType == -1) {
            AppUtils.showToast("计时器类型异常，请联系管理员。");
            finish();
        }
        // Type 1 shows the recommended-times block and type 2 hides it; any other value leaves the
        // layout defaults.
        if (timerType == 1) {
            title_tv.setText("定时置顶");
            topTimeTv.setText("请选择开始置顶的时间");
            recommend_ll.setVisibility(View.VISIBLE);
        } else if (timerType == 2) {
            title_tv.setText("自动刷新");
            topTimeTv.setText("请选择开始刷新的时间");
            recommend_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void showLoading(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onAddResult(int code, Object result) {
        // code and result are not read, so every result ends the screen after posting
        // REQUEST_REFRESH_TIMER_LIST with a null value for any timer list subscribed on the
        // default EventBus.
        progressDialog.cancel();
        String eventKey = "REQUEST_REFRESH_TIMER_LIST";
        EventBus eventBus = EventBus.getDefault();
        KeyValue kv = new KeyValue(eventKey, null);
        eventBus.post(kv);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError2(int code, String message) {
        progressDialog.cancel();
        AppUtils.showToast(message);
    }
}
