/*
 * RxJava observer that casts each emitted item to String and passes it to presenter.handleResult,
 * and passes null on error; it ignores subscription and completion, and the base ApiPresenter
 * handleResult does nothing.
 */
package app.net.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PresenterObserver implements Observer {
    public final ApiPresenter presenter;

    public PresenterObserver(ApiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        String msg = (String) o;
        presenter.handleResult(msg);
    }

    @Override
    public void onError(Throwable e) {
        presenter.handleResult(null);
    }

    @Override
    public void onComplete() {

    }
}
