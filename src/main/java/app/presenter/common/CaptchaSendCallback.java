/*
 * Observes a request whose payload is ignored: success calls onReset on the CaptchaPresenter's
 * ImageView2, failure passes the code and message to onError2, and a null view drops either.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.ImageView2;

public final class CaptchaSendCallback extends ApiObserver<Object> {
    public final CaptchaPresenter presenter;

    public CaptchaSendCallback(CaptchaPresenter presenter, String tag, String phone, String captcha) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String errMsg) {
        ImageView2 imageView2 = this.presenter.handler;
        if (imageView2 != null) {
            imageView2.onError2(code, errMsg);
        }
    }

    @Override
    public void onSuccess2(Object it) {
        ImageView2 imageView2 = this.presenter.handler;
        if (imageView2 != null) {
            imageView2.onReset();
        }
    }
}
