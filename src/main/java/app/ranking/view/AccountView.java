/*
 * Callbacks for showing a single UserAccount, plus loading, empty and error states.
 */
package app.ranking.view;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;

public interface AccountView extends ErrorHandler {
    void hideLoading();

    void showItem(UserAccount userAccount);

    void showEmpty();

    void showLoading();
}
