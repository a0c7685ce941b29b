/*
 * Holds the user data of one follow relation and builds instances from JSON with Gson, matching
 * JSON keys to field names. The one-argument factory parses a whole JSON object; the two-argument
 * one first reads the value under a key of an outer object as text and parses that.
 */
package app.model;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFollow extends BaseEntity {
    /**
     * Gson returns null for empty input; malformed JSON raises an unchecked exception that is not
     * caught here.
     */
    public static UserFollow objectFromData(String json) {
        return new Gson().fromJson(json, UserFollow.class);
    }

    public static UserFollow objectFromData(String json, String key) {
        try {
            return new Gson().fromJson(new JSONObject(json).getString(key), UserFollow.class);
        } catch (JSONException e) {
            // A missing key or invalid outer JSON ends up here and yields null, so callers must
            // null-check; errors from the inner Gson parse are not caught.
            e.printStackTrace();
            return null;
        }
    }

    public String getAvatar() {
        return this.avatar;
    }

    public Date getFollowTime() {
        return this.followTime;
    }

    public String getNickName() {
        return this.nickName;
    }

    public Date getSubscribeTime() {
        return this.subscribeTime;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollowTime(Date followTime) {
        this.followTime = followTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSubscribeTime(Date subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private String avatar;
    private Date followTime;
    private String nickName;
    private Date subscribeTime;
    private int userId;
}
