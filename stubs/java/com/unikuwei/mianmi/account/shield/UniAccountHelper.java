// Stand-in for a carrier one-click login SDK (not served); used only through ShanYan, which reports "unavailable".
// China Unicom account SDK.
package com.unikuwei.mianmi.account.shield;

/** China Unicom account helper. */
public final class UniAccountHelper {

    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public volatile boolean logEnable;

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }
}
