/*
 * Reusable observer for an integer count result: on success it forwards a non-null count to the
 * presenter's view through showProgress, and it ignores failures.
 */
package app.mvp.submit;

import app.net.request.ApiObserver;

public class CountCallback extends ApiObserver<Integer> {
    public final SubmitPresenter presenter;

    public CountCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(int code, String msg) {

    }

    @Override
    protected void onSuccess2(Integer count) {
        if (presenter.handler != null && count != null)
            presenter.handler.showProgress(count);
    }
}
