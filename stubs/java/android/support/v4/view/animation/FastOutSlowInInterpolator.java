// Stand-in for the Android support library (com.android.support:interpolator, not served): the
// interpolator that the served SmartRefreshLayout 2.0 header uses, handed on to androidx.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
