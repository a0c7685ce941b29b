/*
 * Receives a fastjson JSONObject for ProfilePresenter and passes it whole to the handler's
 * showJson. Failures forward code and message to onError2, and a null handler drops either result.
 */
package app.settings.profile;

import app.net.request.ApiObserver;

import com.alibaba.fastjson.JSONObject;

public class ProfileDetailCallback extends ApiObserver<JSONObject> {

    public final ProfilePresenter presenter;

    public ProfileDetailCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.handler != null) {
            presenter.handler.showJson(data);
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
