/*
 * Receives a sent signal and a code string, plus errors through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface SmsView extends ErrorHandler {
    void onCode(String token);

    void onSent();
}
