package app.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysaro.android.zxlib.base.BaseApplication;

/**
 * Server settings kept in SharedPreferences: the API host the Retrofit clients use and the IM app
 * id chosen with it. ConsoleActivity's "host" command writes both; they take effect on the next
 * start.
 */
public final class AppPrefs {

    public static final String PREFS_NAME = "AppPrefs";

    public static final String KEY_HOST = "host";

    public static final String KEY_IM_APP_ID = "imAppId";

    /**
     * The production API host, used until a host is set.
     */
    public static final String DEFAULT_HOST = "http://v5.api.example/";

    private AppPrefs() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getHost() {
        return prefs().getString(KEY_HOST, DEFAULT_HOST);
    }

    public static void setHost(String host) {
        prefs().edit().putString(KEY_HOST, host).apply();
    }

    public static void setImAppId(int imAppId) {
        prefs().edit().putInt(KEY_IM_APP_ID, imAppId).apply();
    }
}
