/*
 * Presenter tying a SubmitView to the API base class; SubmitObserver reaches its api and handler.
 */
package app.submit2;

import app.net.api.ApiPresenter;

public class SubmitPresenter extends ApiPresenter<SubmitView> {

    public SubmitPresenter(SubmitView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
