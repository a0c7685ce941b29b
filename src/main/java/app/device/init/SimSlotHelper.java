/*
 * Finds the SIM slot that carries mobile data, returning -1 when it cannot tell. Releases below
 * API 22 reach SubscriptionManager's data-subscription methods through reflection. Newer ones ask
 * the manager for its default data subscription info, which needs READ_PHONE_STATE. Any reflection
 * or invocation failure is caught, printed and turned into -1.
 */
package app.device.init;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import app.common.CommonUtils;

import java.lang.reflect.Method;

public class SimSlotHelper {

    public static volatile SimSlotHelper instance = null;

    public static SimSlotHelper getInstance() {
        if (instance == null) {
            synchronized (SimSlotHelper.class) {
                if (instance == null) {
                    instance = new SimSlotHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Accessing the SIM slots to retrieve data
     *
     * @param context the context
     * @return a slot index
     */
    public int getSimSlotIndex(Context context) {
        try {// Check for the Android version
            // Below API 22 the default data subscription id is read reflectively, trying
            // getDefaultDataSubId first and falling back to getDefaultDataSubscriptionId only when
            // the first name is absent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
                Method method;
                try {
                    method = clazz.getDeclaredMethod("getDefaultDataSubId");
                } catch (NoSuchMethodException e) {
                    method = clazz.getDeclaredMethod("getDefaultDataSubscriptionId");
                }
                int dataSubId = ((Number) method.invoke(null)).intValue();
                // On API 21 getSlotId takes a long, so the id is widened; earlier releases use the
                // int overload, and a missing overload throws and ends in -1.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    Method method2 = clazz.getDeclaredMethod("getSlotId", long.class);
                    return ((Integer) method2.invoke(null, (long) dataSubId));
                }
                Method method2 = clazz.getDeclaredMethod("getSlotId", int.class);
                return ((Integer) method2.invoke(null, dataSubId));
            }

            SubscriptionManager subscriptionManager =
                    SubscriptionManager.from(context.getApplicationContext());
            if (subscriptionManager != null) {
                // Without READ_PHONE_STATE no query is made and the method falls through to -1.
                if (CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    Class<?> localClass = Class.forName(subscriptionManager.getClass().getName());
                    Method method = localClass.getMethod("getDefaultDataSubscriptionInfo");
                    SubscriptionInfo subscriptionInfo =
                            (SubscriptionInfo) method.invoke(subscriptionManager);
                    // A null subscription info also falls through to -1.
                    if (subscriptionInfo != null) {
                        return subscriptionInfo.getSimSlotIndex();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
