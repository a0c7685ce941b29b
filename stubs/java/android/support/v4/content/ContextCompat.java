// Stand-in for the Android support library (com.android.support:support-compat, not served): the
// one helper that the served SmartRefreshLayout 2.0 header calls, handed on to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
