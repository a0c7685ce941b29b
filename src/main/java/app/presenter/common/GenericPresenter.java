/*
 * Binds UserApi requests to a plain ErrorHandler view, the widest view type that BasePresenter
 * allows.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.net.proxy.ErrorHandler;

public final class GenericPresenter extends BasePresenter<ErrorHandler> {
    public GenericPresenter(ErrorHandler errorHandler) {
        super(errorHandler);
    }
}
