/*
 * Sign-in screen contract: show clock statistics, a result status with its message, a toast, and
 * errors through the inherited handler.
 */
package app.mvp.signin;

import app.model.ClockStatistics;
import app.net.proxy.ErrorHandler;

public interface SignInView extends ErrorHandler {
    void showSignInRecord(ClockStatistics clockStatistics);

    void showSignInResult(int success, String message);

    void showToast(String message);
}
