/*
 * Passes a string token from PayPresenter's request to the SmsView via onCode, and turns a null
 * token into an error.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.SmsView;

public final class TokenCallback extends ApiObserver {
   public final PayPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      String token = (String) result;
      if (token != null) {
         SmsView smsView = this.presenter.handler;
         if (smsView != null) {
            smsView.onCode(token);
         }

      } else {
         // A null token is reported as code -1 with a fixed message, so the view sees it through
         // the same onError2 path as a server failure.
         ErrorHandler handler = this.presenter.handler;
         if (handler != null) {
            handler.onError2(-1, "token获取失败！");
         }

      }
   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public TokenCallback(PayPresenter presenter, String ids) {
      this.presenter = presenter;
   }
}
