/*
 * Holds the sign-in view for the sign-in callbacks, which read its handler field; init does
 * nothing.
 */
package app.mvp.signin;

import app.net.api.ApiPresenter;

public class SignInPresenter extends ApiPresenter<SignInView> {

    public SignInPresenter(SignInView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
