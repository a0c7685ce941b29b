// Stand-in for a carrier one-click login SDK (not served); used only through ShanYan, which reports "unavailable".
// China Mobile auth SDK.
package com.cmic.gen.sdk.auth;

import android.content.Context;

/** China Mobile authentication helper. */
public class GenAuthnHelper {

    private static GenAuthnHelper instance;

    private final Context context;

    private GenAuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
