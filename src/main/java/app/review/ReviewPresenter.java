/*
 * Presenter for the review screen. Its onInit does nothing, and review callbacks read its handler.
 */
package app.review;

import app.net.api.ApiPresenter;

public class ReviewPresenter extends ApiPresenter<ReviewView> {


    public ReviewPresenter(ReviewView view) {
        super(view);
    }

    @Override
    public void onInit() {
    }

}
