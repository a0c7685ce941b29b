/*
 * On success, ignores the payload and calls finishSubmit on the submit view. Failures pass the
 * server's code and message to onError2. Nothing happens while the presenter has no handler.
 */
package app.post.submit;

import app.net.request.ApiObserver;

public class DoneCallback extends ApiObserver<Object> {
    public final SubmitPresenter presenter;

    public DoneCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.finishSubmit();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
