/*
 * Shows a string result from a request as a message on the list view, or passes a failure's code
 * and text to the view's error handler.
 */
package app.mvp.list;

import app.net.request.ApiObserver;

public final class ListCallback extends ApiObserver {
    public final ListPresenter presenter;

    public ListCallback(ListPresenter presenter, int eventId) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        // A null result becomes an empty string, so the view never receives null.
        String message = (String) data;
        if(presenter.handler != null){
            presenter.handler.showMessage(message!=null?message:"");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if(presenter.handler != null){
            presenter.handler.onError2(errorCode, errorMsg);
        }
    }
}
