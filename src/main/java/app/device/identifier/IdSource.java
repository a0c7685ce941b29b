package app.device.identifier;

import android.content.Context;

/**
 * One vendor's source of the device's OAID.
 */
public interface IdSource {

    /** Whether this device offers the source. */
    boolean isSupported(Context context);

    /** Whether ad tracking is limited on this device. */
    boolean isLimited(Context context);

    /** The OAID, or null when it cannot be read. */
    String getOaid(Context context);
}
