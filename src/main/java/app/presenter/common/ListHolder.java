package app.presenter.common;

import app.net.api.JsonPresenter;
import app.ranking.view.OrderListView;

/**
 * Binds an OrderListView to JsonPresenter; ListCallback and ErrorIgnoringCallback read its
 * handler.
 */
public final class ListHolder extends JsonPresenter<OrderListView> {
   public ListHolder(OrderListView view) {
      super(view);
   }
}
