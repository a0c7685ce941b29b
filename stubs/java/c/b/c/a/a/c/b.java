// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.b.c.a.a.c;

import android.content.Context;
import android.util.Log;

import app.util.AppInfoUtils;

/** The SDK's static utilities: logging, string test, package name and signature. */
public final class b {

    private b() {
    }

    /** Debug log: tag followed by the values joined with spaces. */
    public static void j0(String tag, Object... values) {
        if (!c.f.b.d.d) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(value);
        }
        Log.d(tag, sb.toString());
    }

    /** Error log. */
    public static void w0(String tag, String message) {
        Log.e(tag, message);
    }

    /** Error log with the exception. */
    public static void w0(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** True when s is neither null nor empty nor "null". */
    public static boolean l0(String s) {
        return s != null && !s.isEmpty() && !"null".equalsIgnoreCase(s);
    }

    /** MD5 of the app's first signing certificate in hex, or "" when it cannot be read. */
    public static String c0(Context context) {
        return AppInfoUtils.getPackageSign(context);
    }

    /** The app's package name. */
    public static String e(Context context) {
        return AppInfoUtils.getPackageName(context);
    }
}
