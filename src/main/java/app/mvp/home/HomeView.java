/*
 * View contract that adds nothing beyond the inherited ErrorHandler callbacks.
 */
package app.mvp.home;

import app.net.proxy.ErrorHandler;

public interface HomeView extends ErrorHandler {

}
