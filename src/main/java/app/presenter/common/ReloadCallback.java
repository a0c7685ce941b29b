/*
 * On success tells ReloadPresenter's ControlView to enable, whatever the result; failures reach
 * onError2 with the server code and message.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ControlView;

public final class ReloadCallback extends ApiObserver<Object> {
   public final ReloadPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      ControlView view = (ControlView) this.presenter.handler;
      // This is the opposite of RefreshCallback, which calls onDisable on the same view type.
      if (view != null) {
         view.onEnable();
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler p = (ControlView) this.presenter.handler;
      if (p != null) {
         p.onError2(code, msg);
      }

   }

   public ReloadCallback(ReloadPresenter presenter, String token) {
      this.presenter = presenter;
   }
}
