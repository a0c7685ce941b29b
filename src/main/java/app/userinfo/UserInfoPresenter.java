/*
 * Refreshes the signed-in user's account through TaskApi and spreads the result through app-wide
 * state. loadUserInfo returns early when checkLogin reports true, and otherwise requests the
 * account for App.userInfo's id. On success it saves the account, posts a USER_UPDATE_OK event on
 * the default EventBus, asks ImManager for an IM login and sets the crash-report user id. On
 * failure it logs the message, logs out for codes 403 and 604, and otherwise shows a toast chosen
 * by network state.
 */
package app.userinfo;

import app.im.login.ImManager;
import app.model.UserAccount;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.proxy.ApiCallback;
import app.net.request.ApiObserver;
import app.share.KeyValue;
import app.text.MsgUtils;
import app.util2.AppUtils;
import app.util2.Logger;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenberel.android.kuaibang.App;

import java.text.SimpleDateFormat;

public class UserInfoPresenter extends ApiPresenter<ApiCallback> {
    public UserInfoPresenter(ApiCallback view) {
        super(null);
    }

    @Override
    public void detach() {

    }

    public void loadUserInfo() {
        // When checkLogin returns true, no request is made and no callback runs.
        if (checkLogin()) {
            return;
        }
        // A null api likewise means no request and no feedback of any kind.
        if (api != null) {
            // App.userInfo must already be set, since its id is read before the request.
            String userId = App.userInfo.getId();

            AppUtils.subscribe(((TaskApi) api).getUserInfo(userId), new ApiObserver<UserAccount>() {

                @Override
                public void onSuccess2(UserAccount result) {
                    // Saving, the event post and the IM login request all run before the null
                    // check below, so they run even when result is null.
                    App.saveUserInfo(result);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("USER_UPDATE_OK", result));
                    ImManager.getInstance().requestImLogin();
                    if (result != null) {
                        String id = result.getId();
                        SimpleDateFormat dateFormat = Logger.dateFormat;
                        // The crash reporter is tagged with the account id only for a non-null
                        // result.
                        CrashReport.setUserId(id);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    msg = MsgUtils.join("UserInfo Err", msg);
                    Logger.error(Logger.tag, msg);
                    // Codes 403 and 604 end the session through AppUtils.logout; any other code,
                    // for example 500, shows a toast instead.
                    if (code == 403 || code == 604) {
                        AppUtils.logout();
                    } else {
                        // With a working connection the failure is on the server side
                        boolean isConnected = AppUtils.isNetworkConnected(BaseApplication.instance);
                        // Neither branch retries the request.
                        AppUtils.showToast(isConnected ? "用户信息获取失败，服务器开小差了" : "用户信息获取失败，请检查您的网络");
                    }
                }
            });
        }
    }
}
