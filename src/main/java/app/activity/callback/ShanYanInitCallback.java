/*
 * Records success in AppFlags.flagOne, which is true only for code 1022. On success it registers
 * ShanYanResultListener on the object from c.f.b.e.h_2.a() and sets up further calls with it. Any
 * exception in that step is printed and logged, not rethrown, so flagOne stays true even then.
 */
package app.activity.callback;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import app.service.oss.AppFlags;

public final class ShanYanInitCallback implements c.f.b.g.c_2 {
    public static final ShanYanInitCallback INSTANCE = new ShanYanInitCallback();

    @Override // c.f.b.g.c_2
    public final void a(int code, String message) {
        boolean isSuccess = true;
        if (code != 1022) {
            isSuccess = false;
        }
        AppFlags.flagOne = isSuccess;
        if (isSuccess) {
            c.f.b.a.b();
            ShanYanResultListener listener = ShanYanResultListener.INSTANCE;
            c.f.b.e.h_2 phoneInfoTask = c.f.b.e.h_2.a();
            try {
                c.b.c.a.a.c.b.j0("ProcessShanYanLogger", "getPhoneInfo");
                phoneInfoTask.b_3 = listener;
                c.f.b.h.w tracker = c.f.b.h.w.a();
                Context context = phoneInfoTask.l;
                GenAuthnHelper authnHelper = phoneInfoTask.m;
                // The tracker receives the same context and GenAuthnHelper that phoneInfoTask
                // holds, and its b_3 is reset to 0 before the branch below.
                tracker.a_4 = context;
                tracker.c_4 = authnHelper;
                tracker.b_3 = 0;
                if (c.f.b.i.b.f(2, context)) {
                    phoneInfoTask.c(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                    String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.READ_PHONE_STATE"};
                    // The five permission names are passed with phoneInfoTask's context only when
                    // c.f.b.i.b.f(2, context) returns true.
                    c.f.b.i.b.d(phoneInfoTask.l, permissions);
                }
            } catch (Exception e) {
                e.printStackTrace();
                c.b.c.a.a.c.b.w0("ExceptionShanYanTask", "getPhoneInfo Exception", e);
            }
        }
    }
}
