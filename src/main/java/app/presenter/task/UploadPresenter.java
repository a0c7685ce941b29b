/*
 * ApiPresenter for UploadView with an empty onInit; SubmitObserver reads its handler and api.
 */
package app.presenter.task;

import app.net.api.ApiPresenter;

public class UploadPresenter extends ApiPresenter<UploadView> {
    public UploadPresenter(UploadView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }


}
