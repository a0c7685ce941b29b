/*
 * Reports a String-typed reply to the PasswordPresenter's CountView: success calls onCount with 2,
 * and failure forwards code and message to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.CountView;

public final class PasswordUpdateCallback extends ApiObserver<String> {
    public final PasswordPresenter presenter;

    public PasswordUpdateCallback(PasswordPresenter presenter, String tag, String old, String psw) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String result) {
        CountView countView = this.presenter.handler;
        if (countView != null) {
            // A CountView shared with PasswordResetCallback sees 1 from that callback and 2 from
            // this one, which is how it can tell the two successes apart.
            countView.onCount(2);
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
