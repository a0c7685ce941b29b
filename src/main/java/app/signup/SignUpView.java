/*
 * Sign-up screen as an ApiCallback with an untyped Object payload, adding no methods of its own.
 */
package app.signup;

import app.net.proxy.ApiCallback;

public interface SignUpView extends ApiCallback<Object> {

}
