/*
 * Does nothing with the result and holds no state, so the single INSTANCE can be shared.
 */
package app.activity.callback;

import app.net.callback.ResultListener;

public final class LoginNoopCallback implements ResultListener {
    public static final LoginNoopCallback INSTANCE = new LoginNoopCallback();

    @Override
    public final void onResult(Object obj) {
    }
}
