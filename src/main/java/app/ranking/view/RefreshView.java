/*
 * Receives a single refresh signal, plus errors through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface RefreshView extends ErrorHandler {
    void onRefresh();
}
