/*
 * Casts the response to an Integer and shows it through the submit view's showId. Failures go to
 * onError2.
 */
package app.post.submit;

import app.net.request.ApiObserver;

public class IdCallback extends ApiObserver {
    public final SubmitPresenter presenter;

    public IdCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        Integer item = (Integer) data;
        if (presenter.handler != null) {
            // showId takes an int, so the Integer is unboxed here; a null payload throws
            // NullPointerException.
            presenter.handler.showId(item);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
