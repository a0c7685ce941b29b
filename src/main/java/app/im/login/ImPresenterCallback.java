/*
 * Receives the result of the IM signature request. Success casts the data to a String and passes
 * it to the view's login. Failure forwards the code and message to onError2. Both do nothing once
 * the view is null.
 */
package app.im.login;

import app.net.request.ApiObserver;

public class ImPresenterCallback extends ApiObserver {

    public final ImManager.ImPresenter presenter;

    public ImPresenterCallback(ImManager.ImPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        String sign = (String) data;
        ImView handler = presenter.view;
        if (handler != null) {
            handler.login(sign);
        }

    }

    @Override
    public void onFailure(int code, String msg) {
        ImView handler = presenter.view;
        if (handler != null) {
            handler.onError2(code, msg);
        }
    }


}
