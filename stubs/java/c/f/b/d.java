// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b;

import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK's static state. */
public final class d {

    /** Debug logging switch. */
    public static boolean d = false;

    /** Init step counter, reset by the caller before init. */
    public static int n = 0;

    /** Set once an initialization has been submitted. */
    public static final AtomicBoolean u = new AtomicBoolean(false);

    private d() {
    }
}
