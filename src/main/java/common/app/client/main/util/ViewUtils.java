package common.app.client.main.util;

import android.text.TextUtils;
import android.widget.TextView;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * True when the view shows no text (an EditText left blank).
     */
    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }
}
