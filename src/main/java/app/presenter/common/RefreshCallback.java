/*
 * On success tells ReloadPresenter's ControlView to disable, ignoring the result value; failures
 * go to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ControlView;

public final class RefreshCallback extends ApiObserver<Object> {
   public final ReloadPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      ControlView view = (ControlView) this.presenter.handler;
      // Any success, including a null result, leads to onDisable, and a missing view skips the
      // call.
      if (view != null) {
         view.onDisable();
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (ControlView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public RefreshCallback(ReloadPresenter presenter) {
      this.presenter = presenter;
   }
}
