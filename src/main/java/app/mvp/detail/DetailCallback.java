/*
 * Forwards a purchase request's outcome to the detail view: a failure passes its code and message
 * to the error handler, and a success only asks the view to show the result.
 */
package app.mvp.detail;

import app.model.BuyResult;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver {
    public final DetailPresenter presenter;
    @Override
    public void onFailure(int errorCode, String error) {
        // The view may be null, so each call is guarded and the outcome is dropped when there is
        // no view.
        if(presenter.handler != null){
            presenter.handler.onError2(errorCode, error);
        }
    }

    @Override
    public void onSuccess2(Object data) {
        BuyResult buyResult = (BuyResult) data;
        if(presenter.handler != null){
            presenter.handler.showResult();
        }
    }

    public DetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
