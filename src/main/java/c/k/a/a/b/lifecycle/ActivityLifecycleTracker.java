/*
 * Turns activity lifecycle callbacks into per-activity and app-wide foreground events, using the
 * static fields of ActivityTrackerState. Resume, stop and destroy are forwarded to each
 * ActivityListener. startTime, which is zero while in the background, and currentActivity decide
 * when ForegroundListeners hear onForeground or onBackground. The listener sets are plain HashSets
 * iterated directly, so a listener must not add or remove entries during its callback.
 */
package c.k.a.a.b.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Activity created
     *
     * @param activity           the activity
     * @param savedInstanceState the bundle
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only checks each registered listener for null; no event is forwarded on create.
        for (ActivityListener listener : ActivityTrackerState.activityListeners) {
            Objects.requireNonNull(listener);
        }
    }

    /**
     * Activity started
     *
     * @param activity the activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Activity resumed
     *
     * @param activity the activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityListener listener : ActivityTrackerState.activityListeners) {
            listener.onResumed(activity);
        }
        // A zero startTime marks the app as backgrounded, so only the first resume after a
        // background switch sets it from elapsedRealtime and fires onForeground.
        if (ActivityTrackerState.startTime == 0) {
            ActivityTrackerState.startTime = SystemClock.elapsedRealtime();
            for (ForegroundListener listener : ActivityTrackerState.foregroundListeners) {
                listener.onForeground();
            }
        }
        ActivityTrackerState.currentActivity = activity;
    }

    /**
     * Activity paused
     *
     * @param activity the activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // Like create, pause only null-checks the listeners.
        for (ActivityListener listener : ActivityTrackerState.activityListeners) {
            Objects.requireNonNull(listener);
        }
    }

    /**
     * Activity stopped
     *
     * @param activity the activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener listener : ActivityTrackerState.activityListeners) {
            listener.onStopped(activity);
        }

        // Switching from A to B resumes B before stopping A, so current is B and no background
        // event fires; stopping B afterwards matches and resets both fields.
        if (ActivityTrackerState.currentActivity == null
                || ActivityTrackerState.currentActivity == activity) {
            ActivityTrackerState.startTime = 0;
            ActivityTrackerState.currentActivity = null;
            for (ForegroundListener listener : ActivityTrackerState.foregroundListeners) {
                listener.onBackground();
            }
        }
    }

    /**
     * Activity state saved
     *
     * @param activity the activity
     * @param outState the bundle
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Activity destroyed
     *
     * @param activity the activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListener listener : ActivityTrackerState.activityListeners) {
            listener.onDestroyed(activity);
        }
    }
}
