/*
 * Reports a String-typed reply to the PasswordPresenter's CountView: success calls onCount with 1,
 * failure passes code and message to onError2, and a null view drops either.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.CountView;

public final class PasswordResetCallback extends ApiObserver<String> {
    public final PasswordPresenter presenter;

    public PasswordResetCallback(PasswordPresenter presenter, String tag, String phone) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String result) {
        CountView countView = this.presenter.handler;
        if (countView != null) {
            // The 1 sets this outcome apart from PasswordUpdateCallback, which reports 2 to the
            // same onCount.
            countView.onCount(1);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        CountView countView = this.presenter.handler;
        if (countView != null) {
            countView.onError2(code, msg);
        }
    }
}
