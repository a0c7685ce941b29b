/*
 * Review screen contract for UserFollow lists with a flag, messages, an empty state and errors
 * through ErrorHandler.
 */
package app.review;

import app.model.UserFollow;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ReviewView extends ErrorHandler {

    void showReviews(List<UserFollow> userFollows, boolean last);

    public void showMessage(String msg);

    void showEmpty();

}
