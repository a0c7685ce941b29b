/*
 * Binds a CommentListView to the JSON presenter base without adding behaviour; CommentListCallback
 * reads its view field.
 */
package app.comment;

import app.net.api.JsonPresenter;

public final class CommentListPresenter extends JsonPresenter<CommentListView> {
    public CommentListPresenter(CommentListView commentListView) {
        super(commentListView);
    }
}
