/*
 * Keeps one lazily created detector that counts seconds on a scheduled executor. Once the count
 * reaches the configured timeout while DetectFlags.detecting is false, it stops itself and the
 * camera preview and posts onOverTime to the listener. startTimer and stopTimer share timer,
 * running and elapsedSeconds. Because stopTimer shuts the executor down, the next startTimer
 * builds a fresh one.
 */
package c.k.liveness.api;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.alive.sdk.face.base.thread.ExecutorFactory;
import com.alive.sdk.face.base.thread.UiThread;
import face.liveness.preview.CameraPreview;
import face.liveness.config.SdkConfigHolder;
import face.liveness.error.DetectFlags;
import face.liveness.listener.DetectListener;
import face.liveness.model.SdkConfiguration;
import app.common.CommonUtils;

/** 超时检测，如果长时间检测不出结果，则报超时 */
public class TimeoutDetector {

    public static volatile TimeoutDetector instance;

    /**
     * Double-checked locking on the volatile field ensures at most one detector is created, even
     * when called from several threads.
     */
    public static TimeoutDetector getInstance() {
        if (instance == null) {
            synchronized (TimeoutDetector.class) {
                if (instance == null) {
                    instance = new TimeoutDetector();
                }
            }
        }
        return instance;
    }

    public ScheduledExecutorService timer;
    public boolean running;
    public int elapsedSeconds;

    /**
     * 启动定时器，如果检测超时，默认超时时长为30s，则关闭检测过程并回调超时
     */
    public void startTimer() {
        CommonUtils.logInfo("TimeoutDetectApiModel", "startTimer()");
        // The running flag stops a second call from scheduling a second ticking task on the same
        // counter.
        if (running) {
            return;
        }
        elapsedSeconds = 0;
        // A shut-down executor rejects new tasks, so after stopTimer a new executor must be
        // created here.
        if (timer == null || timer.isShutdown()) {
            timer = ExecutorFactory.create("TimeoutDetectTask");
        }
        SdkConfiguration configuration = SdkConfigHolder.getInstance().configuration;
        int timeout = configuration != null ? configuration.timeout : 30;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The post-increment runs before the detecting check, so ticks during detection
                // still advance the count. With timeout 30, the first tick at 0 ms sees 0, so the
                // earliest firing is the tick that sees 30, about 30 s after start. If detection
                // is in progress then, it fires on the first idle tick after.
                if (elapsedSeconds++ >= timeout && !DetectFlags.detecting.get()) {
                    // This stops the executor from inside its own task, which prevents any further
                    // ticks and resets the counter and flag.
                    stopTimer();
                    CameraPreview.getInstance().stopPreview();
                    DetectListener listener = SdkConfigHolder.getInstance().listener;
                    if (listener != null) {
                        UiThread.handler.post(() -> listener.onOverTime());
                    }
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
        running = true;
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        CommonUtils.logInfo("TimeoutDetectApiModel", "stopTimer()");
        if (timer != null) {
            timer.shutdownNow();
        }
        elapsedSeconds = 0;
        running = false;
    }
}
