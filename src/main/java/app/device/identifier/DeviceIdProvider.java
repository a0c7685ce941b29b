package app.device.identifier;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Reads the device's OAID from the vendor sources this device offers. The value is kept with a
 * two-character prefix: the limit-tracking flag ("1" limited, "0" not) and "_", so readers that
 * want the bare OAID drop the first two characters.
 */
public final class DeviceIdProvider {
    public static volatile DeviceIdProvider instance;

    /** Runs IdentifierTask in the background; InitTask creates it when missing or shut down. */
    public ExecutorService executor;

    /** Prefixed OAID once read, else null. */
    public volatile String oaid;

    public final List<IdSource> sources = new ArrayList<>();

    public DeviceIdProvider() {
        sources.add(new VivoIdSource());
    }

    public static DeviceIdProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * The prefixed OAID. Read from the first supported source that returns a non-empty value,
     * then kept; null when no source has one.
     */
    public String getOaid(Context context) {
        String value = oaid;
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        for (IdSource source : sources) {
            try {
                if (source.isSupported(context)) {
                    String id = source.getOaid(context);
                    if (!TextUtils.isEmpty(id)) {
                        value = (source.isLimited(context) ? "1" : "0") + "_" + id;
                        oaid = value;
                        return value;
                    }
                }
            } catch (Throwable ignored) {
                // try the next source
            }
        }
        return null;
    }

    /** The bare OAID used as device id, or null when none can be read. */
    public String getDeviceId(Context context) {
        String value = getOaid(context);
        return TextUtils.isEmpty(value) ? null : value.substring(2);
    }
}
