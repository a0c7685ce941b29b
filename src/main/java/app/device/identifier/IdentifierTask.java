package app.device.identifier;

import android.content.Context;

/**
 * Reads the OAID in the background so later readers find it already kept by the provider.
 */
public final class IdentifierTask implements Runnable {
    public final DeviceIdProvider provider;
    public final Context context;

    public IdentifierTask(DeviceIdProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void run() {
        provider.getOaid(context);
    }
}
