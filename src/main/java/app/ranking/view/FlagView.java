/*
 * Receives a boolean on/off change, plus errors through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface FlagView extends ErrorHandler {
    void onToggle(boolean enabled);
}
