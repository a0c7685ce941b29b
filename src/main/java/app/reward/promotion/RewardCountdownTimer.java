/*
 * Wraps Android's CountDownTimer, passing the total duration and tick interval in milliseconds to
 * the base class; the fragment argument is not stored.
 */
package app.reward.promotion;

import android.os.CountDownTimer;

import com.zx.core.code.fragment.reward.AA_FragmentGameReward;

public class RewardCountdownTimer extends CountDownTimer {

    public RewardCountdownTimer(AA_FragmentGameReward gadFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
