/*
 * Observer for a ProfilePresenter request: success casts the payload to BiddingResult and hands it
 * to onSuccess, and failure goes to onError2, each only while the presenter's handler is non-null.
 */
package app.task;

import app.model.BiddingResult;
import app.net.request.ApiObserver;

public class ProfileCallback extends ApiObserver {
    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        // A payload of any other type throws ClassCastException here, before the handler check.
        BiddingResult response = (BiddingResult) o;

        if(presenter.handler != null){
            presenter.handler.onSuccess(response);
        };
    }

    @Override
    public void onFailure(int type, String message) {
        if(presenter.handler != null){
            presenter.handler.onError2(type, message);
        }
    }
}
