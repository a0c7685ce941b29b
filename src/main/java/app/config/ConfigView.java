/*
 * Receives the loaded configuration as a string map; errors arrive through the inherited
 * ErrorHandler.
 */
package app.config;

import app.net.proxy.ErrorHandler;

import java.util.Map;

public interface ConfigView extends ErrorHandler {
    void onConfigLoaded(Map<String, String> data);
}
