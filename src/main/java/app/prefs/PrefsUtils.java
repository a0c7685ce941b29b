package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;

import java.lang.reflect.Method;

public class PrefsUtils {
    public static int getInt2(Context paramContext, String paramString, int paramInt) {
        int i = paramInt;
        if (paramContext != null) {
            i = paramInt;
            try {
                i = SharedPrefs.getInstance(paramContext).getPrefs().getInt(paramString, paramInt);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getInt--Exception__key", paramString, "defaultValue", Integer.valueOf(paramInt), "e", exception);
                i = paramInt;
            }
        }
        return i;
    }

    public static long getLong2(Context paramContext, String paramString, long paramLong) {
        long l = paramLong;
        if (paramContext != null) {
            l = paramLong;
            try {
                l = SharedPrefs.getInstance(paramContext).getPrefs().getLong(paramString, paramLong);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getLong--Exception__key", paramString, "defaultValue", Long.valueOf(paramLong), "e", exception);
                l = paramLong;
            }
        }
        return l;
    }

    public static String getString2(Context paramContext, String paramString1, String paramString2) {
        String str = paramString2;
        if (paramContext != null) {
            str = paramString2;
            try {
                str = SharedPrefs.getInstance(paramContext).getPrefs().getString(paramString1, paramString2);
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "getString--Exception__key", paramString1, "defaultValue", paramString2, "e", exception);
                str = paramString2;
            }
        }
        return str;
    }

    public static void putInt2(Context paramContext, String paramString, int paramInt) {
        if (paramContext != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(paramContext).getEditor().putInt(paramString, paramInt));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putInt--Exception", paramString, "value", Integer.valueOf(paramInt), "e", exception);
            }
        }
    }

    public static void putLong2(Context paramContext, String paramString, long paramLong) {
        if (paramContext != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(paramContext).getEditor().putLong(paramString, paramLong));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putLong--Exception", paramString, "value", Long.valueOf(paramLong), "e", exception);
            }
        }
    }

    public static void putString2(Context paramContext, String paramString1, String paramString2) {
        if (paramContext != null) {
            try {
                EditorCompat.apply(SharedPrefs.getInstance(paramContext).getEditor().putString(paramString1, paramString2));
            } catch (Exception exception) {
                exception.printStackTrace();
                CommonUtils.logError("EXCEPTION_LOGTAG", "putString--Exception", paramString1, "value", paramString2, "e", exception);
            }
        }
    }

    public static class EditorCompat {
        public static final Method applyMethod;

        static {
            Method method;
            try {
                method = SharedPreferences.Editor.class.getMethod("apply", new Class[0]);
            } catch (Exception exception) {
                exception.printStackTrace();
                method = null;
            }
            applyMethod = method;
        }

        // Uses apply() when available, otherwise falls back to commit()
        public static void apply(SharedPreferences.Editor param1Editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(param1Editor, new Object[0]);
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                param1Editor.commit();
                return;
            }
            param1Editor.commit();
        }
    }
}
