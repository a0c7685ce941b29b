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
         SmsView view = (SmsView) this.presenter.handler;
         if (view != null) {
            view.onCode(token);
         }

      } else {
         ErrorHandler view2 = (SmsView) this.presenter.handler;
         if (view2 != null) {
            view2.onError2(-1, "token获取失败！");
         }

      }
   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (SmsView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public TokenCallback(PayPresenter presenter, String ids) {
      this.presenter = presenter;
   }
}
