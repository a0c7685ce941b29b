/*
 * Ends a request on LoginPresenter by hiding the ProfileView's loading state on success and
 * forwarding failures to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ProfileView;

public final class LogoutCallback extends ApiObserver<Object> {
   public final LoginPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      // The result value is ignored; only the arrival of success matters, and a null view skips
      // the call.
      ProfileView view = (ProfileView) this.presenter.handler;
      if (view != null) {
         view.hideLoading();
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (ProfileView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public LogoutCallback(LoginPresenter presenter, String token) {
      this.presenter = presenter;
   }
}
