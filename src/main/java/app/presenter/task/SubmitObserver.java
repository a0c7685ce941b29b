/*
 * Consumes the image-upload stream for a task. Each progress message only triggers showProgress,
 * and an error is logged and sent to onError2 with code -1. Completion switches the view to its
 * uploading state and submits the task through the task API. The forward flag chooses updateTask
 * over addTask, and the server's string reply goes to the view's onSuccess.
 */
package app.presenter.task;

import app.model.TaskWithSteps;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;
import app.util2.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubmitObserver implements Observer<String> {

    public final UploadPresenter presenter;
    public final boolean forward;
    public final TaskWithSteps task;

    public SubmitObserver(UploadPresenter presenter, boolean forward, TaskWithSteps task) {
        this.presenter = presenter;
        this.forward = forward;
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String next) {
        if (presenter.handler != null) {
            presenter.handler.showProgress();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.reportError(e);
        if (presenter.handler != null) {
            // ImageUploader puts its error text in the Throwable's message, so that text reaches
            // the view unchanged.
            presenter.handler.onError2(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (presenter.handler != null) {
            presenter.handler.showUploading();
        }
        // With no api the submit is skipped, which leaves the view in its uploading state.
        if (presenter.api != null) {
            AppUtils.subscribe(forward ?
                            ((TaskApi) presenter.api).updateTask(task) :
                            ((TaskApi) presenter.api).addTask(task),
                    new ApiObserver<String>() {
                        @Override
                        public void onSuccess2(String data) {
                            if (presenter.handler != null) {
                                presenter.handler.onSuccess(data);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (presenter.handler != null) {
                                presenter.handler.onError2(code, msg);
                            }
                        }
                    });
        }
    }
}
