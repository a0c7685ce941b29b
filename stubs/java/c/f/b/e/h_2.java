// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.e;

import android.content.Context;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import java.util.concurrent.ExecutorService;

/** The login session singleton: listeners, UI config and the worker the init task runs on. */
public final class h_2 {

    /** Result code the SDK reports when one-click login cannot be used. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final h_2 INSTANCE = new h_2();

    /** init listener */
    public volatile c.f.b.g.c_2 a_4;
    /** getPhoneInfo listener */
    public volatile c.f.b.g.b b_3;
    /** one-key login listener */
    public volatile c.f.b.g.e_2 c_4;
    /** open-auth-page listener */
    public volatile c.f.b.g.d d_3;
    /** action listener */
    public volatile Object e;
    /** portrait UI config */
    public c.f.b.h.c_2 f;
    /** landscape UI config */
    public c.f.b.h.c_2 g;
    /** auto-adaptive UI config */
    public c.f.b.h.c_2 h;
    /** loading view visibility */
    public boolean j;
    /** whether the auth page was requested to finish itself after login */
    public boolean k;
    public Context l;
    public GenAuthnHelper m;
    public ExecutorService n_2;
    /** app id given to d(..) */
    public String appId;

    private h_2() {
    }

    public static h_2 a() {
        return INSTANCE;
    }

    /** Records the context and app id the session was initialized with. */
    public void d(Context context, String appId) {
        this.l = context;
        this.appId = appId;
        this.m = GenAuthnHelper.getInstance(context);
    }

    /**
     * Starts a request of the given type (1 init, 2 getPhoneInfo, 3 openLoginAuth). No carrier
     * gateway is reachable, so the listener for that type is told the service is unavailable.
     */
    public void c(int type, String extra, long startUptime, long startTime) {
        String message = "one-click login unavailable: no carrier gateway";
        switch (type) {
            case 1: {
                c.f.b.g.c_2 listener = a_4;
                if (listener != null) {
                    listener.a(CODE_UNAVAILABLE, message);
                }
                break;
            }
            case 2: {
                c.f.b.g.b listener = b_3;
                if (listener != null) {
                    listener.a(CODE_UNAVAILABLE, message);
                }
                break;
            }
            default: {
                c.f.b.g.d listener = d_3;
                if (listener != null) {
                    listener.a(CODE_UNAVAILABLE, message);
                }
                break;
            }
        }
    }
}
