/*
 * Observer for a comment submission that reaches back into its CommentPresenter for the view and
 * reports either success or an error code and message to it.
 */
package app.comment;

import app.model.CommentRequest;
import app.net.request.ApiObserver;

public final class CommentCallback extends ApiObserver<Object> {
    public final CommentPresenter presenter;

    public CommentCallback(CommentPresenter presenter, CommentRequest comment) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        // The view is read from the presenter when the response arrives, not in the constructor,
        // so whatever view it holds then is used and a null one is skipped.
        CommentView view = (CommentView) presenter.view;
        if (view != null) {
            view.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        CommentView view = (CommentView) presenter.view;
        if (view != null) {
            view.onError2(code, message);
        }
    }
}
