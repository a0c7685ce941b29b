package app.ui.lib.core;

import com.fenberel.android.kuaibang.R;

/**
 * Layout resource ids used by the photo viewer.
 */
public final class LayoutIds {
    public static final int activity_photo = R.layout.activity_photo;
}
