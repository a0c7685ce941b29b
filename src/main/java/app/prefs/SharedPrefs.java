/*
 * Lazily creates one process-wide holder for a named private preferences file and one editor on
 * it, all kept in static fields that PrefsUtils reads through getInstance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static volatile SharedPrefs instance;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;
    public static Context context;

    /**
     * The first call stores paramContext and opens the file. The context passed on any later call
     * is ignored, so the first caller's context is kept.
     */
    public static SharedPrefs getInstance(Context paramContext) {
        if (instance == null)
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    context = paramContext;
                    instance = new SharedPrefs();
                    prefs = paramContext.getSharedPreferences("chuanglan_sdk_share_data", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                }
            }
        return instance;
    }

    /**
     * Returns the shared editor, or a fresh one from prefs when the static editor was never set.
     */
    public SharedPreferences.Editor getEditor() {
        if (editor == null) {
            return prefs.edit();
        }
        return editor;
    }

    public SharedPreferences getPrefs() {
        if (prefs == null)
            return context.getSharedPreferences("chuanglan_sdk_share_data", 0);
        return prefs;
    }
}
