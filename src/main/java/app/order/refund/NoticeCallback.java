/*
 * On success, ignores the response payload and calls showResult with null as the first argument
 * and the text given at construction as the second. Failures pass the code and message to
 * onError2.
 */
package app.order.refund;

import app.net.request.ApiObserver;

public class NoticeCallback extends ApiObserver<Object> {
    public final RefundPresenter presenter;
    public final String text;

    public NoticeCallback(RefundPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.showResult(null, text);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
