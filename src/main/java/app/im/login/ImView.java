/*
 * Callback contract for IM login: log in with a signature, plus ErrorHandler errors.
 */
package app.im.login;

import app.net.proxy.ErrorHandler;

public interface ImView extends ErrorHandler {
    void login(String userSig);
}
