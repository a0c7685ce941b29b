/*
 * Receives a comment list for CommentPresenter and passes it to the handler's showComments,
 * turning the int ascending flag into the boolean second argument. Failures go to onError2
 * unchanged.
 */
package app.comment2;

import app.model.RecommendedTask;
import app.net.request.ApiObserver;

import java.util.List;

public class CommentListCallback  extends ApiObserver<List<RecommendedTask>> {

    public final CommentPresenter presenter;
    /**
     * Only the value 1 is tested. An ascending of 1 passes true to showComments, and any other
     * value, such as 0 or 2, passes false.
     */
    public final int ascending;


    public CommentListCallback(CommentPresenter presenter, int ascending) {
        this.presenter = presenter;
        this.ascending = ascending;
    }

    @Override
    public void onSuccess2(List<RecommendedTask> data) {
        if (presenter.handler != null) {
            if(ascending == 1){
                presenter.handler.showComments(data, true);
            }else{
                presenter.handler.showComments(data, false);

            }
        }
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }


}
