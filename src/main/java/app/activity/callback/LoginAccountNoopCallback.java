/*
 * Does nothing with the result; the single shared INSTANCE fits wherever a listener is required
 * but no reaction is wanted.
 */
package app.activity.callback;

import app.net.callback.ResultListener;

public final class LoginAccountNoopCallback implements ResultListener {
    public static final LoginAccountNoopCallback INSTANCE = new LoginAccountNoopCallback();

    @Override
    public final void onResult(Object obj) {
    }
}
