/*
 * Delivers a nickname-change result from ApiObserver to the presenter's handler, which is read
 * again in each callback rather than kept here.
 */
package app.net.api.profile;

import app.net.request.ApiObserver;
import app.settings.profile.ProfilePresenter;

/**
 * 昵称修改结果：成功后重新加载资料 (showSaved), 失败时交给 onError2。
 */
public class NicknameUpdateObserver extends ApiObserver<String> {

    public final ProfilePresenter presenter;

    public NicknameUpdateObserver(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String data) {
        // With no handler the result is dropped, and the returned string is never used.
        if (presenter.handler != null) {
            presenter.handler.showSaved();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, message);
        }
    }
}
