/*
 * Holds a CommentView for the JSON presenter base; CommentCallback reads its view to report
 * results.
 */
package app.comment;

import app.net.api.JsonPresenter;

public final class CommentPresenter extends JsonPresenter<CommentView> {
    public CommentPresenter(CommentView commentView) {
        super(commentView);
    }
}
