/*
 * Delivers a UserAccount from a LoginPresenter request to the ProfileView through showItem, and
 * forwards failures to onError2.
 */
package app.presenter.common;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ProfileView;

public final class ProfileCheckCallback extends ApiObserver {
   public final LoginPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      UserAccount it = (UserAccount)result;
      // A null account is dropped: the view gets neither showItem nor an error, so it sees no
      // outcome.
      if (it != null) {
         ProfileView view = (ProfileView)this.presenter.handler;
         if (view != null) {
            view.showItem(it);
         }
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (ProfileView)this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public ProfileCheckCallback(LoginPresenter presenter, String avid, String token) {
      this.presenter = presenter;
   }
}
