/*
 * Receives a page of comments with a flag that CommentListCallback sets to true only for page 1.
 */
package app.comment;

import app.model.CommentRequest;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface CommentListView extends ErrorHandler {
    void showComments(List<CommentRequest> data, boolean refresh);
}
