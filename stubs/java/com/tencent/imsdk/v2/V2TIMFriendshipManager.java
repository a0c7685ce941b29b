// Stand-in for the Tencent IM SDK entry classes (com.tencent.imsdk.v2, served as imsdk 5.1.62 but it needs native
// libraries): this class takes the place of the served one (same name, only the members the app calls) and goes
// through the TUIKit stand-in to the app's host (see com.tencent.qcloud.tim.uikit.ImServerClient). The served
// data classes (V2TIMUserFullInfo, V2TIMFriendInfo, V2TIMFriendOperationResult, V2TIMValueCallback) are used as they are.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tim.uikit.ImServerClient;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The logged-in user's blacklist. */
public class V2TIMFriendshipManager {

    /** Error code when no IM user is logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    protected V2TIMFriendshipManager() {
    }

    /** The users the logged-in user blocked. */
    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "IM not logged in");
            return;
        }
        ImServerClient.get("im/blacklist", Collections.singletonMap("user", user), new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMFriendInfo> friends = new ArrayList<>();
                for (V2TIMUserFullInfo profile : V2TIMManager.users(data)) {
                    friends.add(new FriendInfo(profile));
                }
                callback.onSuccess(friends);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("im/blacklist/add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("im/blacklist/delete", userIDList, callback);
    }

    private void change(String path, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "IM not logged in");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user", user);
            body.put("ids", new JSONArray(userIDList));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ImServerClient.post(path, body, new ImServerClient.Result() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        results.add(new OperationResult(json.optString("id", ""), json.optInt("code", 0), json.optString("info", "")));
                    }
                }
                callback.onSuccess(results);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /** A blacklist entry read from the server. */
    static final class FriendInfo extends V2TIMFriendInfo {
        private final V2TIMUserFullInfo profile;

        FriendInfo(V2TIMUserFullInfo profile) {
            this.profile = profile;
        }

        @Override
        public String getUserID() {
            return profile.getUserID();
        }

        @Override
        public V2TIMUserFullInfo getUserProfile() {
            return profile;
        }

        @Override
        public String toString() {
            return "V2TIMFriendInfo{" + profile + "}";
        }
    }

    /** The result for one user of a blacklist change. */
    static final class OperationResult extends V2TIMFriendOperationResult {
        private final String userID;
        private final int resultCode;
        private final String resultInfo;

        OperationResult(String userID, int resultCode, String resultInfo) {
            this.userID = userID;
            this.resultCode = resultCode;
            this.resultInfo = resultInfo;
        }

        @Override
        public String getUserID() {
            return userID;
        }

        @Override
        public int getResultCode() {
            return resultCode;
        }

        @Override
        public String getResultInfo() {
            return resultInfo;
        }
    }
}
