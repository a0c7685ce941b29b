/*
 * Handles a Boolean-typed request result for LoginPresenter's ProfileView: any success makes the
 * view show its empty state, and failures go to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.ProfileView;

public final class LoginCallback extends ApiObserver {
   public final LoginPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      // The Boolean is cast but never inspected, so true, false and null all lead to showEmpty.
      Boolean it = (Boolean) result;
      ProfileView view = (ProfileView) this.presenter.handler;
      if (view != null) {
         view.showEmpty();
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (ProfileView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public LoginCallback(LoginPresenter presenter, String mobile, String nickName, String headImg) {
      this.presenter = presenter;
   }
}
