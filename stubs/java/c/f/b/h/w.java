// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.h;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

/** Request tracker: the context, carrier helper and retry count of the current request. */
public final class w {

    private static final w INSTANCE = new w();

    public Context a_4;
    public int b_3;
    public GenAuthnHelper c_4;

    private w() {
    }

    public static w a() {
        return INSTANCE;
    }
}
