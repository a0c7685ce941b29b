/*
 * Delivers a list of UserFollow results to the ReviewPresenter handler's showReviews, deriving the
 * boolean flag from ascending, and forwards failures to onError2.
 */
package app.review;

import app.model.UserFollow;
import app.net.request.ApiObserver;

import java.util.List;

public class ReviewListCallback  extends ApiObserver<List<UserFollow>> {

    public final ReviewPresenter presenter;
    public final int ascending;


    public ReviewListCallback(ReviewPresenter presenter, int ascending) {
        this.presenter = presenter;
        this.ascending = ascending;
    }

    @Override
    public void onSuccess2(List<UserFollow> data) {
        if (presenter.handler != null) {
            // The flag is true for any ascending other than 1: an ascending of 1 gives false, and
            // 0 gives true.
            presenter.handler.showReviews(data, ascending!=1);
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }


}
