/*
 * Reports a request result to PayPresenter's SmsView: success calls onSent whatever the result
 * value, and failure forwards the code and message to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.SmsView;

public final class PayResultCallback extends ApiObserver<Object> {
   public final PayPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      // handler is read without a cast, so it is already typed as SmsView, which is also an
      // ErrorHandler.
      SmsView smsView = this.presenter.handler;
      if (smsView != null) {
         smsView.onSent();
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public PayResultCallback(PayPresenter presenter, String activityId1, String goodsId, String orderType1, String payWay1) {
      this.presenter = presenter;
   }
}
