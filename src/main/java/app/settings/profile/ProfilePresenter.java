/*
 * Presenter for the profile page. loadProfile fetches the account for App.userInfo's id and shows
 * it with showProfile. handleResult sends a result string as a profile update whose outcome
 * ProfileCallback reports.
 */
package app.settings.profile;

import app.model.UserAccount;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.App;

/**
 * 【个人资料】页面 Presenter
 */

public class ProfilePresenter extends ApiPresenter<ProfileView> {


    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    /**
     * 查询个人信息
     */
    public void loadProfile() {

        // Stops before any request when checkLogin() returns true, so App.userInfo.getId() below
        // is only reached otherwise.
        if (checkLogin()) {
            return;
        }


        AppUtils.subscribe(((TaskApi) api).getUserInfo(App.userInfo.getId()), new ApiObserver<UserAccount>() {
            @Override
            public void onSuccess2(UserAccount data) {
                // 转发给 View
                if (handler != null) {
                    handler.showProfile(data);
                }
            }

            @Override
            public void onFailure(int code, String error) {

            }
        });
    }


    @Override
    public void handleResult(String result) {

        if (checkLogin()) {
            return;
        }

        // The result string is sent as given together with the user id, and ProfileCallback turns
        // success into showSaved.
        AppUtils.subscribe(((TaskApi) api).updateProfile(App.userInfo.getId(), result), new ProfileCallback(this));

    }


}
