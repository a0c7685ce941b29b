/*
 * Same delivery as ReviewListCallback, written as an explicit branch. UserFollow lists go to
 * showReviews with a flag derived from ascending, and failures go to onError2.
 */
package app.review;

import app.model.UserFollow;
import app.net.request.ApiObserver;

import java.util.List;

public class ReviewListRefreshCallback extends ApiObserver<List<UserFollow>> {

    public final ReviewPresenter presenter;
    public final int ascending;


    public ReviewListRefreshCallback(ReviewPresenter presenter, int ascending) {
        this.presenter = presenter;
        this.ascending = ascending;
    }

    @Override
    public void onSuccess2(List<UserFollow> data) {
        if (presenter.handler != null) {
            // An ascending of 1 passes false, and any other value, for example 0, passes true,
            // matching ReviewListCallback's ascending != 1.
            if(ascending == 1){
                presenter.handler.showReviews(data, false);
            }else{
                presenter.handler.showReviews(data, true);

            }
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }
}
