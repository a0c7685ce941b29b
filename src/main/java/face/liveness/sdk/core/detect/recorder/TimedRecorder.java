/*
 * Supplies the one-second tick that limits a recording's length and steps the liveness action
 * prompts. startTimer schedules a task every second on a scheduler from ExecutorFactory. Every
 * actionSecond seconds each tick advances DetectFlags.actionIndex and posts the new index to the
 * UI listener on the main-thread handler. Once the count reaches the requested duration it calls
 * the subclass's stop2. cancelTimer shuts the scheduler down and zeroes the count, so the next
 * startTimer builds a new scheduler.
 */
package face.liveness.sdk.core.detect.recorder;

import app.common.CommonUtils;
import com.alive.sdk.face.base.thread.ExecutorFactory;
import com.alive.sdk.face.base.thread.UiThread;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.listener.DetectCallback;
import face.liveness.listener.DetectListener;

import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TimedRecorder {

    public TimedRecorder(DetectCallback l){
        listener = l;
    }

    public ScheduledExecutorService scheduler;
    public DetectCallback listener;

    public int elapsedSeconds;

    public void cancelTimer(){
        if (scheduler != null) {
            scheduler.shutdown();
        }
        elapsedSeconds = 0;
    }

    public abstract void stop2();

    public void startTimer(int second){
        elapsedSeconds = 0;
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = ExecutorFactory.create("MediaRecorderTask");
        }
        scheduler.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The post-increment means the first tick, which runs at once, sees 0. With second
                // = 5, ticks see 0 through 5 and stop2 runs on the sixth tick, about five seconds
                // in.
                int elapsedSecond = elapsedSeconds++;
                if (listener != null){
                    CommonUtils.logDebug("OnlineAliveDetectedApiModel", String.format(Locale.CHINA, "已录制：%d秒", elapsedSecond));
                    // actionSecond must be positive, because zero makes the modulo below throw.
                    int interval = SdkConfigHolder.getInstance().configuration.actionSecond;
                    // every interval seconds move on to the next action
                    if (elapsedSecond != 0 && (elapsedSecond % interval) == 0){
                        DetectFlags.actionIndex.set(DetectFlags.actionIndex.get() + 1);
                        int index = DetectFlags.actionIndex.get();
                        DetectListener uiListener = SdkConfigHolder.getInstance().listener;
                        if (uiListener != null){
                           UiThread.handler.post(() -> uiListener.onActionChanged(index));
                        }
                    }
                }
                // This check sits outside the listener test, so the duration limit applies even
                // with no listener. stop2 runs on the scheduler's thread.
                if (elapsedSecond >= second){
                    stop2();
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }
}
