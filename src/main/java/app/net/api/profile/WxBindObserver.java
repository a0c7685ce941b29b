/*
 * Forwards the WeChat binding outcome to the presenter's handler; the reply is typed as a Gson
 * JsonObject, though its content is never read.
 */
package app.net.api.profile;

import app.net.request.ApiObserver;
import app.settings.profile.ProfilePresenter;

import com.google.gson.JsonObject;

/**
 * 微信绑定结果：成功后重新加载资料 (showSaved), 失败时交给 onError2。
 */
public class WxBindObserver extends ApiObserver<JsonObject> {

    public final ProfilePresenter presenter;

    public WxBindObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JsonObject data) {
        if (presenter.handler != null) {
            presenter.handler.showSaved();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Without a handler the failure is dropped silently.
        if (presenter.handler != null) {
            presenter.handler.onError2(code, message);
        }
    }
}
