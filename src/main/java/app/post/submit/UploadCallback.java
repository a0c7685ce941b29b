/*
 * Last step of a submission. On success, it passes the flag e stored in the UploadObserver to the
 * view's onSuccess and ignores the payload. On failure, it passes the code and message to
 * onError2. It reaches the presenter only through the observer.
 */
package app.post.submit;

import app.net.request.ApiObserver;

public class UploadCallback extends ApiObserver<Object> {
    public final UploadObserver observer;

    public UploadCallback(UploadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess2(Object data) {
        if (observer.presenter.handler != null) {
            observer.presenter.handler.onSuccess(observer.e);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (observer.presenter.handler != null) {
            observer.presenter.handler.onError2(code, msg);
        }
    }
}
