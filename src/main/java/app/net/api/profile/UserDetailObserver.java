/*
 * Passes the user-detail JSON from ApiObserver to the presenter's handler, reading
 * presenter.handler anew in each callback, so the handler present at that moment receives it.
 */
package app.net.api.profile;

import app.net.request.ApiObserver;
import app.settings.profile.ProfilePresenter;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户详情（如 permitUpdateAuthReal）交给 showJson，失败时交给 onError2。
 */
public class UserDetailObserver extends ApiObserver<JSONObject> {

    public final ProfilePresenter presenter;

    public UserDetailObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        // A null handler drops the payload; otherwise the whole fastjson object goes on
        // unfiltered.
        if (presenter.handler != null) {
            presenter.handler.showJson(data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, message);
        }
    }
}
