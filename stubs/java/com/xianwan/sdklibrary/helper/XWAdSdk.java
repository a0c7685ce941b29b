// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary), not served: its web service is not reachable
// here, so the wall reports that it is unavailable.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

/** SDK set-up: keeps the app context, id and key. */
public final class XWAdSdk {

    static Context context;
    static String appId;
    static String appKey;
    static boolean log;

    private XWAdSdk() {
    }

    public static void init(Context ctx, String id, String key) {
        context = ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static void showLOG(boolean show) {
        log = show;
    }
}
