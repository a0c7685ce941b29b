package app.presenter.common;

import app.ranking.view.ItemView;
import app.user.api.BasePresenter;

/**
 * Binds an ItemView to BasePresenter so DetailCallback can reach it through handler.
 */
public final class DetailPresenter extends BasePresenter<ItemView> {
   public DetailPresenter(ItemView view) {
      super(view);
   }
}
