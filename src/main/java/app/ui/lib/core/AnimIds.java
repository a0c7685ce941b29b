package app.ui.lib.core;

import com.fenberel.android.kuaibang.R;

/**
 * Animation resource ids used by the photo viewer.
 */
public final class AnimIds {
    public static final int hold = R.anim.hold;
}
