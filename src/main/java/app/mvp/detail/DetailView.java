/*
 * Callbacks for the detail screen: a loading state, a result display, and errors through the
 * inherited handler.
 */
package app.mvp.detail;

import app.net.proxy.ErrorHandler;

public interface DetailView extends ErrorHandler {
    void showLoading();

    void showResult();
}
