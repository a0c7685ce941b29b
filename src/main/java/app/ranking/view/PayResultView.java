/*
 * Receives a UserAccount as the payment result, plus errors.
 */
package app.ranking.view;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;

public interface PayResultView extends ErrorHandler {

    void onPayResult(UserAccount userAccount);
}
