// Stand-in for a carrier one-click login SDK (not served); used only through ShanYan, which reports "unavailable".
// China Mobile auth SDK.
package com.cmic.gen.sdk.auth;

/** The SDK's log settings. */
public final class c_2 {

    public static volatile boolean debugMode;

    private c_2() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
