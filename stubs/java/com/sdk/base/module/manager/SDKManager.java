// Stand-in for a carrier one-click login SDK (not served); used only through ShanYan, which reports "unavailable".
// China Telecom SDK.
package com.sdk.base.module.manager;

/** China Telecom SDK manager. */
public final class SDKManager {

    public static volatile boolean debug;

    private SDKManager() {
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }
}
