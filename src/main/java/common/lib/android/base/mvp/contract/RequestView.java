package common.lib.android.base.mvp.contract;

import app.net.proxy.ErrorHandler;

/**
 * View of a screen that sends one request: shows loading, then receives the result or the error.
 */
public interface RequestView extends ErrorHandler {

    void showLoading();

    void onSuccess(Object data);

    void onError(int code, String msg);

    /**
     * Errors reported through ErrorHandler (for example the login check) reach onError.
     */
    @Override
    default void onError2(int code, String msg) {
        onError(code, msg);
    }
}
