package app.widget;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the background dimming when a popup window closes: the activity window goes back to
 * full opacity.
 */
public final class DimDismissListener implements PopupWindow.OnDismissListener {

    public final Activity activity;

    public DimDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().setAttributes(attributes);
    }
}
