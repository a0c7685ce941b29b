package app.presenter.common;

import app.ranking.view.SmsView;
import app.user.api.BasePresenter;

/**
 * Binds an SmsView to BasePresenter for the token and pay-result callbacks.
 */
public final class PayPresenter extends BasePresenter<SmsView> {
   public PayPresenter(SmsView view) {
      super(view);
   }
}
