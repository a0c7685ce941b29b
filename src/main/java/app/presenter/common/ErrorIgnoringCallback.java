/*
 * Delivers one loaded Task to the ListHolder's OrderListView via onItemLoaded; null results and
 * every failure are dropped without telling the view.
 */
package app.presenter.common;

import app.model.Task;
import app.net.request.ApiObserver;
import app.ranking.view.OrderListView;

public final class ErrorIgnoringCallback extends ApiObserver {
   public final ListHolder holder;

   @Override
   public void onSuccess2(Object result) {
      Task it = (Task) result;
      if (it != null) {
         OrderListView view = (OrderListView) holder.handler;
         if (view != null) {
            view.onItemLoaded(it);
         }

      }
   }

   /**
    * The body is empty, so a failed load leaves the view unchanged and shows no error.
    */
   @Override
   public void onFailure(int code, String msg) {

   }

   public ErrorIgnoringCallback(ListHolder holder, String id) {
      this.holder = holder;
   }
}
