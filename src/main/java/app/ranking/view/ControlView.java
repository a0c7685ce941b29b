/*
 * Receives disable and enable signals, plus errors through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface ControlView extends ErrorHandler {

    void onDisable();

    void onEnable();
}
