/*
 * Observer for one page of comments that hands the list to the presenter's CommentListView and
 * marks it as a refresh when the request was for page 1. Failures are only logged.
 */
package app.comment;

import app.model.CommentRequest;
import app.net.request.ApiObserver;
import app.util2.Logger;

import java.util.List;

public final class CommentListCallback extends ApiObserver<List<CommentRequest>> {
    public final int firstPage;
    public final CommentListPresenter presenter;

    public CommentListCallback(CommentListPresenter presenter, int firstPage) {
        this.presenter = presenter;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess2(List<CommentRequest> data) {
        CommentListView view = presenter.view;
        if (view != null) {
            // firstPage holds the requested page number: 1 passes refresh=true, while 2 or any
            // other value passes false.
            view.showComments(data, firstPage == 1);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // The view gets no onError2 call for a failed page.
        Logger.error(Logger.tag, message);
    }
}
