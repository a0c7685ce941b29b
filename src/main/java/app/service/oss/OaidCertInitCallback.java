/*
 * Receives certificate PEM text, registers it with MdidSdkHelper.InitCert and records the result
 * in the manager's certInitOk flag. The SDK is then started through initSdk with the stored OAID
 * listener, whether or not the certificate was accepted.
 */
package app.service.oss;

import android.util.Log;

import app.net.callback.ResultListener;

import com.bun.miitmdid.core.MdidSdkHelper;

public final class OaidCertInitCallback implements ResultListener{

    public final OaidManager oaidManager;

    public final OaidManager.OnOaidListener callback;

    public OaidCertInitCallback(OaidManager oaidManager, OaidManager.OnOaidListener callback){
        this.oaidManager = oaidManager;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        OaidManager oa = oaidManager;
        OaidManager.OnOaidListener listener = callback;
        String pemCert = (String) o;
        oa.certInitOk = MdidSdkHelper.InitCert(oa.context, pemCert);
        if (!oa.certInitOk) {
            Log.w("DemoHelper", "getOAID: cert init failed");
        }
        oa.initSdk(listener);
    }
}
