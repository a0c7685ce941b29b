/*
 * Receives two strings together in one callback, plus errors.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface PairView extends ErrorHandler {

    void onPair(String first, String second);
}
