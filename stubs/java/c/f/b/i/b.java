// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.i;

import android.content.Context;
import android.content.pm.PackageManager;

import c.f.b.e.h_2;

/** Precondition and permission checks the SDK runs before each step. */
public final class b {

    private b() {
    }

    /**
     * Whether step type (1 init, 2 getPhoneInfo, 3 openLoginAuth) may run with this context: a
     * context is needed, and the later steps need init to have been called.
     */
    public static boolean f(int type, Context context) {
        if (context == null) {
            return false;
        }
        return type == 1 || h_2.a().appId != null;
    }

    /** Whether every given permission is granted to the app. */
    public static boolean d(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
