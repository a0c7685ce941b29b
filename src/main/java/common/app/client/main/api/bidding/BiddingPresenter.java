package common.app.client.main.api.bidding;

import app.net.api.ApiPresenter;

import common.lib.android.base.mvp.contract.RequestView;

/**
 * Presenter of the put-bid screen; the bid request is sent by the screen itself and answered
 * through BiddingObserver.
 */
public class BiddingPresenter extends ApiPresenter<RequestView> {

    public BiddingPresenter(RequestView view) {
        super(view);
    }
}
