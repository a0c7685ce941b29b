/*
 * Observer for a cancel request: on success it ignores the response body and calls the view's
 * onCancel, and on failure it calls onError2 with the code and message.
 */
package app.task.detail;

import app.net.request.ApiObserver;

public class CancelCallback extends ApiObserver {
    private final TaskPresenter presenter;

    public CancelCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        if (null != presenter.handler) {
            presenter.handler.onCancel();
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {
        if (null != presenter.handler) {
            presenter.handler.onError2(requestCode, errMsg);
        }
    }
}
