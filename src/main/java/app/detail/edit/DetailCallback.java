/*
 * Forwards a UserStats response to the presenter's handler: success goes to showStatus, and
 * failure goes to onError2 with the original code and message.
 */
package app.detail.edit;

import app.model.UserStats;
import app.net.request.ApiObserver;

public class DetailCallback extends ApiObserver<UserStats> {
    private final DetailPresenter presenter;

    public DetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(UserStats data) {
        // The handler is read through the presenter when the response arrives, and nothing is
        // delivered while it is null.
        if (null != presenter.handler) {
            presenter.handler.showStatus(data);
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {
        if (null != presenter.handler) {
            presenter.handler.onError2(requestCode, errMsg);
        }
    }
}
