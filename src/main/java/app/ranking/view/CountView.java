/*
 * Receives an integer count and a name string, plus errors.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface CountView extends ErrorHandler {
    void onCount(int count);

    void onName(String name);
}
