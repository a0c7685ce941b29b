/*
 * On success, reports a fixed success message together with the refund id given at construction,
 * turned into text through MsgUtils' builder started from an empty string. Failures pass the code
 * and message to onError2.
 */
package app.order.refund;

import app.net.request.ApiObserver;
import app.text.MsgUtils;

public class RefundCallback extends ApiObserver<Object> {
    public final RefundPresenter presenter;
    public final Integer refundId;

    public RefundCallback(RefundPresenter presenter, Integer refundId) {
        this.presenter = presenter;
        this.refundId = refundId;
    }

    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null) {
            presenter.handler.showResult("退款成功！", MsgUtils.newBuilder("").append(refundId).toString());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
