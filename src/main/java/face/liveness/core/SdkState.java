/*
 * A lazily created singleton built with double-checked locking; it declares no fields or behaviour
 * beyond getting the instance.
 */
package face.liveness.core;

public class SdkState {

    public static volatile SdkState sdkState;

    public static SdkState getInstance() {
        if (sdkState == null) {
            synchronized (SdkState.class) {
                if (sdkState == null) {
                    sdkState = new SdkState();
                }
            }
        }
        return sdkState;
    }


}
