/*
 * Profile page contract: show an account, messages, a saved notice, a network error, loading text
 * or fastjson data, with errors coming through ErrorHandler.
 */
package app.settings.profile;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;

import com.alibaba.fastjson.JSONObject;

/**
 * 【个人资料】页面接口
 */
public interface ProfileView extends ErrorHandler {

    /**
     * 显示个人资料
     */
    void showProfile(UserAccount account);

    public void showMessage(String msg);

    public void showSaved();

    public void showNetworkError();

    public void showLoading(String message);

    public void showJson(JSONObject json);

}
