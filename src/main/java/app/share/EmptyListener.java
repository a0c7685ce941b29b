/*
 * Shared ErrorHandler that ignores every error code and message.
 */
package app.share;

import app.net.proxy.ErrorHandler;

public final class EmptyListener implements ErrorHandler {
    public static final EmptyListener instance = new EmptyListener();

    public final void onError2(int code, String message) {
    }
}
