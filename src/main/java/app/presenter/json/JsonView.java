/*
 * View driven by JsonCallback: showJson on success, ErrorHandler methods on failure.
 */
package app.presenter.json;

import app.net.proxy.ErrorHandler;

public interface JsonView extends ErrorHandler {
    void showJson();
}
