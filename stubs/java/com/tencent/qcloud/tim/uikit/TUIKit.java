// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.json.JSONException;
import org.json.JSONObject;

/** Entry of the IM kit: set-up, login and logout of the IM user. */
public final class TUIKit {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    private static Context appContext;
    private static int sdkAppId;
    private static volatile String loginUser;
    private static volatile int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;

    private TUIKit() {
    }

    public static void init(Context context, int appId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        if (configs != null && configs != CONFIGS) {
            CONFIGS.setSdkConfig(configs.getSdkConfig());
            CONFIGS.setCustomFaceConfig(configs.getCustomFaceConfig());
            CONFIGS.setGeneralConfig(configs.getGeneralConfig());
        }
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The logged-in IM user, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    /** One of V2TIMManager.V2TIM_STATUS_LOGINED / LOGINING / LOGOUT. */
    public static int getLoginStatus() {
        return loginStatus;
    }

    /** Logs userId in with the signature the app's backend issued; the server checks it. */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGINING;
        JSONObject body = new JSONObject();
        try {
            body.put("user", userId);
            body.put("sig", userSig);
            body.put("appId", sdkAppId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post("im/login", body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                loginUser = userId;
                loginStatus = V2TIMManager.V2TIM_STATUS_LOGINED;
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                loginUser = null;
                loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
                if (callBack != null) {
                    callBack.onError("TUIKit", code, message);
                }
            }
        });
    }

    /** Logs the IM user out; locally the user is logged out whatever the server answers. */
    public static void logout(IUIKitCallBack callBack) {
        String user = loginUser;
        loginUser = null;
        loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        UnReadManager.getInstance().clear();
        if (user == null) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user", user);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post("im/logout", body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callBack != null) {
                    callBack.onError("TUIKit", code, message);
                }
            }
        });
    }
}
