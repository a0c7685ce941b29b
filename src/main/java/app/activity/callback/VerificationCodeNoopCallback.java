/*
 * Does nothing with the result and holds no state, so the single INSTANCE is shared for the
 * verification-code flow.
 */
package app.activity.callback;

import app.net.callback.ResultListener;

public final class VerificationCodeNoopCallback implements ResultListener {
    public static final VerificationCodeNoopCallback INSTANCE = new VerificationCodeNoopCallback();

    @Override
    public final void onResult(Object obj) {
    }
}
