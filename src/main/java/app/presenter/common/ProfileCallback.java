/*
 * Passes an order JSON object from ProfilePresenter's request to its OrderView via onOrder;
 * failures go to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.OrderView;
import com.alibaba.fastjson.JSONObject;

public final class ProfileCallback extends ApiObserver {
   public final ProfilePresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      JSONObject it = (JSONObject) result;
      OrderView view = (OrderView) this.presenter.handler;
      if (view != null) {
         // A null result is not filtered, so onOrder can be called with null; a result of any
         // other type than JSONObject makes the cast above throw.
         view.onOrder(it);
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (OrderView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public ProfileCallback(ProfilePresenter presenter) {
      this.presenter = presenter;
   }
}
