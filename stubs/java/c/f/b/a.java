// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b;

import c.f.b.e.h_2;

/** OneKeyLoginManager: the SDK's entry singleton. */
public final class a {

    private static final a INSTANCE = new a();

    private a() {
    }

    /** getInstance() */
    public static a b() {
        return INSTANCE;
    }

    /** setLoadingVisibility(boolean): there is no authorization page here, so there is no loading view. */
    public void c(boolean visible) {
        h_2.a().j = visible;
    }

    /** finishAuthActivity(): closes the authorization page when one is open. */
    public void a() {
        c.f.b.h.o.a().f();
    }
}
