/*
 * Receives the raw image bytes of a captcha request and hands them to the CaptchaPresenter's view
 * through onImage; any stream error becomes onError2 with code -1 and a fixed message.
 */
package app.presenter.common;

import app.ranking.view.ImageView2;
import app.net.proxy.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CaptchaImageObserver implements Observer<byte[]> {
    public final CaptchaPresenter presenter;

    public CaptchaImageObserver(CaptchaPresenter presenter, String tag) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable itself is not passed on, so every error, whatever its cause, reaches the
        // view as the same code -1.
        ErrorHandler errorHandler = this.presenter.handler;
        if (errorHandler != null) {
            errorHandler.onError2(-1, "图形验证码获取失败");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(byte[] bArr) {
        ImageView2 imageView2 = this.presenter.handler;
        if (imageView2 != null) {
            imageView2.onImage(bArr);
        }
    }
}
