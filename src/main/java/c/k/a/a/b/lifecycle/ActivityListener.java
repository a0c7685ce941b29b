package c.k.a.a.b.lifecycle;

import android.app.Activity;

/**
 * Per-activity hooks. onResumed and onStopped must be implemented; onDestroyed is optional and
 * does nothing by default.
 */
public abstract class ActivityListener {

    /**
     * Activity Resumed Method
     *
     * @param activity the activity
     */
    public abstract void onResumed(Activity activity);

    /**
     * Activity Stopped method
     *
     * @param activity the activity
     */
    public abstract void onStopped(Activity activity);

    /**
     * Activity Destroyed method
     *
     * @param activity the activity
     */
    public void onDestroyed(Activity activity) {
    }

}
