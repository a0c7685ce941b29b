/*
 * Presenter tying a ResultView to the API base class, with nothing to initialize.
 */
package app.results;

import app.net.api.ApiPresenter;

public class ResultPresenter extends ApiPresenter<ResultView> {

    public ResultPresenter(ResultView handler) {
        super(handler);
    }

    @Override
    public void onInit() {
    }
}
