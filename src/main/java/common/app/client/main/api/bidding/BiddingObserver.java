/*
 * Delivers the bid request's result to the handler held by BiddingPresenter, reading
 * presenter.handler at each callback, so nothing is delivered while it is null.
 */
package common.app.client.main.api.bidding;

import app.model.BiddingResult;
import app.net.request.ApiObserver;

/**
 * Hands the placed bid to the view's onSuccess, and failures to onError.
 */
public class BiddingObserver extends ApiObserver<BiddingResult> {

    private final BiddingPresenter presenter;

    public BiddingObserver(BiddingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(BiddingResult data) {
        if (presenter.handler != null) {
            presenter.handler.onSuccess(data);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (presenter.handler != null) {
            presenter.handler.onError(code, message);
        }
    }
}
