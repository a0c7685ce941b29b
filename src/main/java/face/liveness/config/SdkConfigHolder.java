/*
 * Holds the shared SdkConfiguration and DetectListener in one lazily created instance, using
 * double-checked locking so concurrent first calls share one object.
 */
package face.liveness.config;

import face.liveness.listener.DetectListener;
import face.liveness.model.SdkConfiguration;

public class SdkConfigHolder {
    public volatile static SdkConfigHolder instance;
    /**
     * LivenessController skips storing the auth token while this is null.
     */
    public SdkConfiguration configuration;
    //与检测有关的回调
    public DetectListener listener;


    public static SdkConfigHolder getInstance() {
        if (instance == null) {
            synchronized (SdkConfigHolder.class) {
                if (instance == null) {
                    instance = new SdkConfigHolder();
                }
            }
        }
        return instance;
    }
}
