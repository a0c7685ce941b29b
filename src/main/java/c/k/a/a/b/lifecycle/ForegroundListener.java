package c.k.a.a.b.lifecycle;

/**
 * Notified by ActivityLifecycleTracker once per transition between foreground and background.
 */
public interface ForegroundListener {

    /**
     * On background method
     */
    void onBackground();

    /**
     * On foreground method
     */
    void onForeground();

}
