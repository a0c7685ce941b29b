package app.util;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/**
 * Pre-fetches DNS for the update hosts: returns the first host, in the given order, whose name
 * resolves, or null when none does. The owner is only kept for the caller's bookkeeping.
 */
public final class DnsLookupTask implements Callable<String> {
    public final Placeholder owner;
    public final String[] hosts;

    public DnsLookupTask(Placeholder owner, String[] hosts) {
        this.owner = owner;
        this.hosts = hosts;
    }

    @Override
    public String call() {
        if (hosts == null) {
            return null;
        }
        for (String host : hosts) {
            try {
                InetAddress.getByName(host);
                return host;
            } catch (Exception ignored) {
                // try the next host
            }
        }
        return null;
    }
}
