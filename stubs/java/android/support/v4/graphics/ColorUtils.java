// Stand-in for the Android support library (com.android.support:support-compat, not served): the
// colour helper that the served SmartRefreshLayout 2.0 footer calls, handed on to androidx.
package android.support.v4.graphics;

public class ColorUtils {
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
