/*
 * Takes a downloaded certificate File and has the manager read it into text, which loadPemFromFile
 * hands to the stored listener. The result must be a File, or the cast throws.
 */
package app.service.oss;

import app.net.callback.ResultListener;

import java.io.File;

public final class OaidCertLoader implements ResultListener{

    public final OaidManager oaidManager;

    public final ResultListener callback;

    public OaidCertLoader(OaidManager oaidManager, ResultListener callback){
        this.oaidManager = oaidManager;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        OaidManager oa = oaidManager;
        ResultListener listener = callback;
        File oaidFile = (File) o;

        oa.loadPemFromFile(oaidFile, listener);
    }
}
