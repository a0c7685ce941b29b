/*
 * Binds UserApi requests to an ImageView2, the view that the captcha callbacks report into.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.ranking.view.ImageView2;

public final class CaptchaPresenter extends BasePresenter<ImageView2> {
    public CaptchaPresenter(ImageView2 imageView2) {
        super(imageView2);
    }
}
