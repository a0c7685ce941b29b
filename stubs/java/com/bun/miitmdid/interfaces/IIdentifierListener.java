// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served: no identifier provider is reachable here,
// so the SDK reports "device not supported" and supplies no ids.
package com.bun.miitmdid.interfaces;

/** Receives the identifiers once they are available. */
public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
