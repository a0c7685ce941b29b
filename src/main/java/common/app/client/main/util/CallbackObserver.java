package common.app.client.main.util;

import app.net.callback.ResultListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Forwards each item of a stream (such as the Alipay result map) to a ResultListener.
 */
public class CallbackObserver implements Observer<Object> {

    private final ResultListener callback;

    public CallbackObserver(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        callback.onResult(o);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
