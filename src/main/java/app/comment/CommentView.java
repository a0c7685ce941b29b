/*
 * Contract for posting a comment: a loading hook, a success hook and the inherited error handling.
 */
package app.comment;

import app.net.proxy.ErrorHandler;

public interface CommentView extends ErrorHandler {
    void showLoading();

    void onSuccess();
}
