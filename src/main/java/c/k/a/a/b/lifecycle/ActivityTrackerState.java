package c.k.a.a.b.lifecycle;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Static state shared with ActivityLifecycleTracker. startTime holds SystemClock.elapsedRealtime()
 * of the last foreground entry and is 0 while in background; the listener sets are unsynchronized
 * HashSets.
 */
public class ActivityTrackerState {

    /**
     * The Start time
     */
    public static long startTime;
    /**
     * The Activity
     */
    public static Activity currentActivity = null;
    /**
     * The Tracking ActivityListener set
     */
    public static Set<ActivityListener> activityListeners = new HashSet<>();
    /**
     * The Tracking ForegroundListener set
     */
    public static Set<ForegroundListener> foregroundListeners = new HashSet<>();

}
