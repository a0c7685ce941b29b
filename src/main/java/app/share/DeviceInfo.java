/*
 * Builds a device identifier string when constructed from an Activity. On Android Q and later it
 * uses the OAID from OaidManager. On earlier versions it joins the IMEIs of slots 0 and 1 and the
 * MEID. Each of these is read by reflection, so a missing method or a failed call gives an empty
 * part instead of an exception.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.service.oss.OaidManager;

import java.lang.reflect.Method;

public class DeviceInfo {
    public static DeviceInfo instance;
    public Activity activity;
    public String deviceId = "";
    public String channel = "";

    public DeviceInfo(Activity activity) {
        this.activity = activity;
        channel = OaidManager.getInstance().oaid;
        String deviceId1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId1 = OaidManager.getInstance().oaid;
        } else {
            String imei1 = getImei(activity, 0);
            String imei2 = getImei(activity, 1);
            String meid = "";
            TelephonyManager telephonyManager = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method getMe = telephonyManager.getClass().getDeclaredMethod("getMeid");
                meid = (String) getMe.invoke(telephonyManager);
                if (meid == null) {
                    meid = "";
                }
            } catch (Throwable t) {
            }
            // Example: IMEIs "a" and "b" with no MEID give "a,b,"; when every lookup fails the
            // result is ",,".
            deviceId1 = imei1 + "," + imei2 + "," + meid;
        }
        deviceId = deviceId1;
    }

    /**
     * Calls TelephonyManager.getImei(int) by reflection. Any exception, including a missing method
     * or a failure wrapped by the reflective invoke, returns an empty string.
     */
    public static String getImei(final Context context, int slotId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Method method = telephonyManager.
                    getClass().getMethod("getImei", int.class);
            return (String) method.invoke(telephonyManager, slotId);
        } catch (Exception e) {
            return "";
        }
    }
}
