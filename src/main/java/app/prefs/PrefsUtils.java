/*
 * Wraps reads and writes of int, long and String values in one shared preferences store reached
 * through the SharedPrefs singleton. Each getter returns the caller's default when the context is
 * null or the read throws, and logs the failure, so callers never see an exception. Each setter
 * takes the singleton's shared editor and hands it to EditorCompat.apply, which picks apply or
 * commit. A failed write is logged and dropped, with no signal back to the caller.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;

import java.lang.reflect.Method;

public class PrefsUtils {
    /**
     * Returns the stored int for key. A null context skips the store entirely, and any exception
     * yields defaultValue, for example the ClassCastException raised when the key holds another
     * type.
     */
    public static int getInt2(Context context, String key, int defaultValue) {
        int value = defaultValue;
        if (context != null) {
            value = defaultValue;
            try {
                value = SharedPrefs.getInstance(context).getPrefs().getInt(key, defaultValue);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getInt--Exception__key", key, "defaultValue", Integer.valueOf(defaultValue), "e", exception);
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Same contract as getInt2 for long values; for example getLong2(null, k, 5L) returns 5
     * without touching the store.
     */
    public static long getLong2(Context context, String key, long defaultValue) {
        long value = defaultValue;
        if (context != null) {
            value = defaultValue;
            try {
                value = SharedPrefs.getInstance(context).getPrefs().getLong(key, defaultValue);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getLong--Exception__key", key, "defaultValue", Long.valueOf(defaultValue), "e", exception);
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Same contract for strings. defaultValue may be null, which is what DeviceInfo passes to mean
     * the key is absent.
     */
    public static String getString2(Context context, String key, String defaultValue) {
        String value = defaultValue;
        if (context != null) {
            value = defaultValue;
            try {
                value = SharedPrefs.getInstance(context).getPrefs().getString(key, defaultValue);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getString--Exception__key", key, "defaultValue", defaultValue, "e", exception);
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Every put in the process goes through the one editor held by the singleton before it is
     * applied.
     */
    public static void putInt2(Context context, String key, int value) {
        if (context != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(context).getEditor().putInt(key, value));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putInt--Exception", key, "value", Integer.valueOf(value), "e", exception);
            }
        }
    }

    public static void putLong2(Context context, String key, long value) {
        if (context != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(context).getEditor().putLong(key, value));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putLong--Exception", key, "value", Long.valueOf(value), "e", exception);
            }
        }
    }

    public static void putString2(Context context, String key, String value) {
        if (context != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(context).getEditor().putString(key, value));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putString--Exception", key, "value", value, "e", exception);
            }
        }
    }

    /**
     * Looks up Editor.apply once by reflection when the class loads, and uses commit when the
     * lookup fails.
     */
    public static class EditorCompat {
        public static final Method applyMethod;

        static {
            Method method;
            try {
                // A lookup failure leaves applyMethod null, which sends every later apply call to
                // commit.
                method = SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
            } catch (Exception exception) {
                exception.printStackTrace();
                method = null;
            }
            applyMethod = method;
        }

        // Uses apply() when available, otherwise falls back to commit()
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor, new Object[0]);
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // If the reflective call throws, control falls through to commit, so the pending
                // changes are still written, synchronously.
                editor.commit();
                return;
            }
            editor.commit();
        }
    }
}
