/*
 * Presenter whose handler is an ApiCallback of BiddingResult; it issues no requests itself, and
 * ProfileCallback reports through its handler.
 */
package app.task;

import app.model.BiddingResult;
import app.net.api.ApiPresenter;
import app.net.proxy.ApiCallback;

public class ProfilePresenter extends ApiPresenter<ApiCallback<BiddingResult>> {
    public ProfilePresenter(ApiCallback<BiddingResult> view) {
        super(view);
    }

    @Override
    public void onInit() {

    }
}
