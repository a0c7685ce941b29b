/*
 * Setup calls for oaid handling: initialization, app id and key, storing an oaid, and a timeout.
 */
package app.oaid;

import android.content.Context;

public interface OaidService {

    void initialize(Context context, String oaid, int debugModel);

    void setInfo(String appId, String appKey);

    void saveOaid(Context mContext, String oaid);

    void setTimeout(int timeout);
}
