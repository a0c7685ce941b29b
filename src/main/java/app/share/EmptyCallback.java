/*
 * Shared no-op ResultListener for places where a callback is required but nothing should happen,
 * such as the ban dialog's second action.
 */
package app.share;

import app.net.callback.ResultListener;

public final class EmptyCallback implements ResultListener<Object> {
    public static final EmptyCallback instance = new EmptyCallback();

    public final void onResult(Object result) {
    }
}
