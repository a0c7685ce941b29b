/*
 * Binds a FlagView to BasePresenter so AccountInfoCallback can reach it through handler.
 */
package app.presenter.common;

import app.ranking.view.FlagView;
import app.user.api.BasePresenter;

public final class AccountInfoPresenter extends BasePresenter<FlagView> {
   public AccountInfoPresenter(FlagView view) {
      super(view);
   }
}
