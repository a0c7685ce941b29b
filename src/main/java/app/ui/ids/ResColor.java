package app.ui.ids;

import com.fenberel.android.kuaibang.R;

/**
 * Color resource ids read by the base activity.
 */
public final class ResColor {
    public static final int white = R.color.white;
}
