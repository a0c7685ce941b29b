/*
 * Turns an ApiObserver into calls on the ApiCallback held by an AppealDialog.SubmitCallbackHolder:
 * failures go to onError2 and successes to onSuccess, each only when a handler is present.
 */
package app.tag.ui;

import app.net.proxy.ApiCallback;
import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;

public final class SubmitCallback extends ApiObserver<Object> {
    public final AppealDialog.SubmitCallbackHolder holder;

    @Override
    public void onFailure(int code, String msg) {
        // This reads the same handler field as onSuccess2, here through its ErrorHandler type.
        ErrorHandler handler = this.holder.handler;
        if (handler != null) {
            handler.onError2(code, msg);
        }

    }

    @Override
    public void onSuccess2(Object data) {
        ApiCallback<Object> callback = this.holder.handler;
        if (callback != null) {
            callback.onSuccess(data);
        }

    }

    public SubmitCallback(AppealDialog.SubmitCallbackHolder holder, String text,
                          String phone) {
        super();
        this.holder = holder;
    }
}
