// Stand-in for the Tencent IM SDK entry classes (com.tencent.imsdk.v2, served as imsdk 5.1.62 but it needs native
// libraries): this class takes the place of the served one (same name, only the members the app calls) and goes
// through the TUIKit stand-in to the app's host (see com.tencent.qcloud.tim.uikit.ImServerClient). The served
// data classes (V2TIMUserFullInfo, V2TIMFriendInfo, V2TIMFriendOperationResult, V2TIMValueCallback) are used as they are.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tim.uikit.ImServerClient;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** IM SDK entry: login status and user profiles; the friendship manager for the blacklist. */
public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public int getLoginStatus() {
        return TUIKit.getLoginStatus();
    }

    /** Profiles of the given users (unknown ids are left out). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        ImServerClient.get("im/users", Collections.singletonMap("ids", String.join(",", userIDList)), new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(users(data));
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /** User objects ({"id","nick","face"}) of a server answer. */
    static List<V2TIMUserFullInfo> users(Object data) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(new UserInfo(json.optString("id", ""), json.optString("nick", ""), json.optString("face", "")));
            }
        }
        return list;
    }

    /** A user profile read from the server (the served class fills itself only from native data). */
    static final class UserInfo extends V2TIMUserFullInfo {
        private final String userID;
        private final String nickName;
        private final String faceUrl;

        UserInfo(String userID, String nickName, String faceUrl) {
            this.userID = userID;
            this.nickName = nickName;
            this.faceUrl = faceUrl;
        }

        @Override
        public String getUserID() {
            return userID;
        }

        @Override
        public String getNickName() {
            return nickName;
        }

        @Override
        public String getFaceUrl() {
            return faceUrl;
        }

        @Override
        public String toString() {
            return "V2TIMUserFullInfo{userID='" + userID + "', nickName='" + nickName + "', faceUrl='" + faceUrl + "'}";
        }
    }
}
