// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.h;

import android.app.Activity;
import android.os.SystemClock;

import c.f.b.e.h_2;

import java.lang.ref.WeakReference;

/** Launcher of the authorization page. */
public final class o {

    private static final o INSTANCE = new o();

    /** The authorization page currently shown, if any. */
    public WeakReference<Activity> page = new WeakReference<>(null);

    private o() {
    }

    public static o a() {
        return INSTANCE;
    }

    /** Opens the authorization page; without a carrier pre-fetch there is none to open. */
    public void g() {
        h_2.a().c(3, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

    /** Finishes the authorization page if it is showing. */
    public void f() {
        Activity activity = page.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        page = new WeakReference<>(null);
    }
}
