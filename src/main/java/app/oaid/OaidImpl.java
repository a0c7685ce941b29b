/*
 * Routes oaid setup to the shared AdSdkManager. initialize delegates directly, and setInfo and
 * setTimeout write the manager's appId, appKey and timeout fields. saveOaid stores the value under
 * the key "oaid" through CommonUtils.
 */
package app.oaid;

import android.content.Context;

import app.common.CommonUtils;
import app.download.util.AdSdkManager;

import java.util.Objects;

public final class OaidImpl implements OaidService {

    public static OaidService instance;

    /**
     * The first call creates the object and later calls return that same one. Because the field is
     * public, other code can still replace it.
     */
    public static OaidService getInstance() {
        if (null == instance) {
            instance = new OaidImpl();
        }
        return instance;
    }

    @Override
    public void initialize(Context context, String oaid, int debugModel) {
        AdSdkManager.getInstance().initialize(context, oaid, debugModel);
    }

    @Override
    public void setInfo(String appId, String appKey) {
        AdSdkManager manager = AdSdkManager.getInstance();
        manager.appId = appId;
        manager.appKey = appKey;
    }

    @Override
    public void saveOaid(Context mContext, String oaid) {
        Objects.requireNonNull(AdSdkManager.getInstance());
        CommonUtils.saveString(mContext, "oaid", oaid);
    }

    @Override
    public void setTimeout(int timeout) {
        AdSdkManager.getInstance().timeout = timeout;
    }

}
