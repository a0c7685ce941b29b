/*
 * Countdown for the task details screen. Each tick splits the remaining milliseconds into hours,
 * minutes and seconds and shows them in the countdown text view. At the end it clears that text
 * and asks the presenter to fetch the count for the activity's taskId.
 */
package app.activity.callback;

import android.os.CountDownTimer;

import app.mvp.submit.SubmitPresenter;
import com.zx.core.code.activity.TaskDetailsActivity;

public class TaskCountdownTimer extends CountDownTimer {
    public final TaskDetailsActivity activity;

    public TaskCountdownTimer(TaskDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countdown_time_tv.setText("");
        ((SubmitPresenter) activity.presenter).fetchCount(activity.taskId);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 1 hour, the 125,000 ms left give 2 minutes, and the last
        // 5,000 ms give 5 seconds.
        int hour = (int) (millisUntilFinished / 1000 / 60 / 60);
        millisUntilFinished -= hour * 1000 * 60 * 60;
        int mi = (int) (millisUntilFinished / 1000 / 60);
        millisUntilFinished -= mi * 1000 * 60;
        int ss = (int) (millisUntilFinished / 1000);
        String text = new StringBuilder("(")
                .append("倒计时:")
                .append(hour).append("时")
                .append(mi).append("分")
                .append(ss).append("秒)").toString();
        activity.countdown_time_tv.setText(text);
    }
}
