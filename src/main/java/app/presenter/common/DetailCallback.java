/*
 * Forwards an item-detail JSON result to the DetailPresenter's ItemView through onItem, and
 * request failures to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ItemView;
import com.alibaba.fastjson.JSONObject;

public final class DetailCallback extends ApiObserver {
   public final DetailPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      JSONObject it = (JSONObject) result;
      ItemView view = (ItemView) this.presenter.handler;
      // A null result is not filtered, so onItem is called with null whenever a view is attached.
      if (view != null) {
         view.onItem(it);
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (ItemView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public DetailCallback(DetailPresenter presenter) {
      this.presenter = presenter;
   }
}
