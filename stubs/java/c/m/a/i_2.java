// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): AgentWebUtils: a_4 = the main-thread Handler.
package c.m.a;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {

    public static final Handler a_4 = new Handler(Looper.getMainLooper());

    private i_2() {
    }
}
