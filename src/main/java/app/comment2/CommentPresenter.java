/*
 * Presenter for the comment screen with an empty onInit; comment callbacks read its handler.
 */
package app.comment2;

import app.net.api.ApiPresenter;

public class CommentPresenter extends ApiPresenter<CommentView> {


    public CommentPresenter(CommentView view) {
        super(view);
    }

    @Override
    public void onInit() {}
}
