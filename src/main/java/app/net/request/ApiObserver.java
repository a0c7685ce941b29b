/*
 * Receives ApiResponse values from an RxJava stream and splits them between two subclass
 * callbacks. A code of 200 hands the data to onSuccess2, and any other code hands the code and
 * message to onFailure. Stream errors and exceptions raised while handling a response are reported
 * through Logger and become onFailure with code -1. Subscription and completion are ignored.
 */
package app.net.request;

import app.net.response.ApiResponse;
import app.util2.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述：封装ApiResponse被观察者
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<T>> {

    protected abstract void onSuccess2(T data);

    protected abstract void onFailure(int code, String message);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            Logger.reportError(e);
            // If onFailure itself throws, the inner catch reports it, so nothing escapes onError.
            onFailure(-1, e.getMessage());
        } catch (Exception e1) {
            Logger.reportError(e1);
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onNext(ApiResponse<T> response) {
        try {
            if (response.getCode() == 200) {
                onSuccess2(response.getData());
            } else {
                if (response.getCode() != 403 && response.getCode() != 604) {
                    response.getCode();
                }
                onFailure(response.getCode(), response.getMessage());
            }
        } catch (Exception e) {
            Logger.reportError(e);
            // Exceptions thrown by onSuccess2 also land here, so a subclass can get onFailure(-1,
            // ...) after its own success handler failed.
            onFailure(-1, e.getMessage());
        }
    }


}
