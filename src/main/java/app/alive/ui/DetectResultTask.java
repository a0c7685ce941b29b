/*
 * Acts on the outcome of a liveness check on the detection screen. A "pass" result either opens
 * the success screen with the score or hands the score to a registered result listener, and then
 * closes the detection screen. Any other result reports failure through the activity's
 * videoDetectFail. owner's this$0 field holds the activity that the task acts on.
 */
package app.alive.ui;

import android.content.Intent;

import com.obvavo.sdk.android.alive.ui.R;
import com.obvavo.sdk.android.alive.ui.activity.AliveDetectedActivity;
import com.obvavo.sdk.android.alive.ui.activity.AliveDetectedActivity$4;
import com.obvavo.sdk.android.alive.ui.activity.AliveDetectedSuccessActivity;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;

import java.util.Objects;

/**
 * 执行结果判断任务
 */
public final class DetectResultTask implements Runnable{

    //AliveDetectedActivity$4
    public final AliveDetectedActivity$4 owner;
    public final String result;
    public final double score;

    public DetectResultTask(AliveDetectedActivity$4 owner, String result, double score){
        this.owner = owner;
        this.result = result;
        this.score = score;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        // "pass".equals(result) is null-safe, so a null result goes to the failure branch.
        if ("pass".equals(result)) {
            // The success page takes precedence over the listener. If there is neither, the screen
            // just finishes with no report.
            if (AliveUiEngine.getInstance().isHasResultPage()) {
                Intent intent = new Intent(owner.this$0, AliveDetectedSuccessActivity.class);
                intent.putExtra("score", score);
                owner.this$0.startActivity(intent);
            } else if (AliveUiEngine.getInstance().getAliveDetectedResultListener() != null) {
                AliveUiEngine.getInstance().getAliveDetectedResultListener().success(score);
            }
            owner.this$0.finish();
        } else {
            AliveDetectedActivity activity = owner.this$0;
            activity.videoDetectFail("认证失败", activity.getString(R.string.jm_alive_detect_fail));
        }
    }
}
