package app.presenter.common;

import app.ranking.view.OrderView;
import app.user.api.BasePresenter;

/**
 * Binds an OrderView to BasePresenter so ProfileCallback can reach it through handler.
 */
public final class ProfilePresenter extends BasePresenter<OrderView> {
   public ProfilePresenter(OrderView view) {
      super(view);
   }
}
