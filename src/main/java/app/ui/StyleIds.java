package app.ui;

import com.fenberel.android.kuaibang.R;

/**
 * Style resource ids used by the dialogs.
 */
public final class StyleIds {
    public static final int mDialog = R.style.mDialog;
}
