// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.e;

import android.os.SystemClock;

/** The init task run on the session's worker: reports its result through the init listener. */
public final class k_2 implements Runnable {

    public final h_2 session;
    public final int type;

    public k_2(h_2 session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            session.c(type, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
        } finally {
            c.f.b.d.u.set(false);
        }
    }
}
