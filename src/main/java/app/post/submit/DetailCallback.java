/*
 * Casts the response to a ReviewItem and hands it to the submit view's showDetail; failures go to
 * onError2.
 */
package app.post.submit;

import app.model.ReviewItem;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver {
    public final SubmitPresenter presenter;

    public DetailCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        // The cast runs before the handler check, so a payload of another type throws
        // ClassCastException even when no view is attached.
        ReviewItem item = (ReviewItem) data;
        if (presenter.handler != null) {
            presenter.handler.showDetail(item);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
