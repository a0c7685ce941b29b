package app.device.identifier;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads an OAID from a content provider. cachedOaid is static, so all instances share it whatever
 * their authority; each instance answers isSupported for its own authority.
 */
public class ContentProviderIdSource implements IdSource {
    /**
     * Static, so it holds whichever instance probed last; the per-instance answer is kept in
     * checkedSupported.
     */
    public static boolean supported;
    public static String cachedOaid;
    public boolean checked = false;
    private boolean checkedSupported;

    public String authority;
    public String path;

    public ContentProviderIdSource(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public boolean isSupported(Context context) {
        // After the first probe this instance no longer re-checks, so a provider installed later
        // is not noticed.
        if (checked) {
            return checkedSupported;
        }
        try {
            PackageManager pm = context.getPackageManager();
            supported = pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable ignore) {
            supported = false;
        }
        checkedSupported = supported;
        checked = true;
        return supported;
    }

    @Override
    public boolean isLimited(Context context) {
        return true;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                String uriString = "content://" + authority + "/" + path;
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = resolver.query(Uri.parse(uriString), null, null, null, null);

                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        // Reads the first row only; on an empty cursor or a missing "value"
                        // column, getString throws and the catch below runs.
                        cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Throwable ignored) {
                // Leaving the cache empty means the next call queries again.
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }
}
