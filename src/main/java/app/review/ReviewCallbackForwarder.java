/*
 * Observer for a review request whose success ignores the returned data and only calls showEmpty
 * on the handler. Failures pass code and message to onError2, and both are skipped when the
 * handler is null.
 */
package app.review;

import app.net.request.ApiObserver;

public class ReviewCallbackForwarder extends ApiObserver<Object> {

    public final ReviewPresenter presenter;

    public ReviewCallbackForwarder(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null)
            presenter.handler.showEmpty();
    }

    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
