/*
 * IdSupplier that reports no identifier support: every id is null, isSupported and isLimited are
 * false, and the constructor argument is ignored.
 */
package app.service.oss;

import com.bun.miitmdid.interfaces.IdSupplier;

public class EmptyIdSupplier implements IdSupplier {

    public EmptyIdSupplier(OaidManager oaidManager){
    }

    @Override
    public String getAAID() {
        return null;
    }

    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public String getVAID() {
        return null;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
