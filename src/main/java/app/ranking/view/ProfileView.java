package app.ranking.view;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;

/**
 * View of the phone-binding login: progress, the step results and the logged-in account.
 */
public interface ProfileView extends ErrorHandler {

    void showLoading();

    /** A request finished without data to show; closes what showLoading opened. */
    void hideLoading();

    /** The preceding step succeeded with no data; the view goes on with the login. */
    void showEmpty();

    void showItem(UserAccount account);
}
