/*
 * Collects each string emitted by an upstream stream into the shared items list. Once the stream
 * completes, it shows a progress message and submits the account, password and collected items
 * through TaskApi. The outcome of that submission goes to the SubmitPresenter's view. An error in
 * the upstream stream reports code -1 with the exception message, and under the Observer contract
 * onComplete then never runs, so nothing is submitted.
 */
package app.submit2;

import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubmitObserver implements Observer {
    public final SubmitPresenter owner;
    public final List items;
    public final String account, password;

    public SubmitObserver(SubmitPresenter owner,
                           List items,
                           String account,
                           String password) {
        this.owner = owner;
        this.items = items;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        String uploaded = (String) data;
        // Appends to the very list passed to the constructor, so the submission sends whatever
        // that list already held plus every emitted string.
        items.add(uploaded);
    }

    @Override
    public void onError(Throwable e) {
        if (owner.handler != null) {
            owner.handler.onError2(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (owner.handler != null) {
            owner.handler.showSubmitting("正在提交...");
        }
        AppUtils.subscribe(((TaskApi) owner.api).submitFeedback(account, password, items), new ApiObserver<Object>() {

            @Override
            public void onSuccess2(Object data) {
                if (owner.handler != null) {
                    owner.handler.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (owner.handler != null) {
                    owner.handler.onError2(code, msg);
                }
            }
        });
    }
}
