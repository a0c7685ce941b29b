// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served: no identifier provider is reachable here,
// so the SDK reports "device not supported" and supplies no ids.
package com.bun.miitmdid.interfaces;

/** The device identifiers and whether they are supported/limited. */
public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
