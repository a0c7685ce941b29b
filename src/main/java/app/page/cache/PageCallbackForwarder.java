/*
 * Generic observer that passes any successful result object to the PagePresenter handler's
 * onSuccess and any failure code and message to onError2. It does nothing when the handler is
 * null.
 */
package app.page.cache;

import app.net.request.ApiObserver;

/**
 * API 回调转发器
 */
public class PageCallbackForwarder extends ApiObserver<Object> {

    public final PagePresenter presenter;

    public PageCallbackForwarder(PagePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess2(Object data) {
        if (presenter.handler != null)
            presenter.handler.onSuccess(data);
    }


    @Override
    public void onFailure(int code, String error) {
        if (presenter.handler != null)
            presenter.handler.onError2(code, error);
    }


}
