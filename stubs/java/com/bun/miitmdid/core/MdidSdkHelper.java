// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served: no identifier provider is reachable here,
// so the SDK reports "device not supported" and supplies no ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/** Entry of the OAID SDK. */
public final class MdidSdkHelper {

    /** Version of the SDK this stand-in answers for. */
    public static final int SDK_VERSION_CODE = 20220420;

    /** InitSdk result: the identifiers cannot be obtained on this device. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static volatile long globalTimeout = 5000L;

    private static volatile String cert;

    private MdidSdkHelper() {
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    /** Stores the app's certificate; true when a PEM certificate was given. */
    public static boolean InitCert(Context context, String pem) {
        if (pem == null || !pem.contains("-----BEGIN CERTIFICATE-----")) {
            return false;
        }
        cert = pem;
        return true;
    }

    /**
     * Requests the identifiers. No vendor identifier service exists here, so this returns
     * {@link #INIT_ERROR_DEVICE_NOSUPPORT} and the listener is not called (the caller handles
     * that code itself).
     */
    public static int InitSdk(Context context, boolean isSupportedCheck, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
