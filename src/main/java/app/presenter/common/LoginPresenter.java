package app.presenter.common;

import app.ranking.view.ProfileView;
import app.user.api.BasePresenter;

/**
 * Binds a ProfileView to BasePresenter for the login, logout and profile-check callbacks.
 */
public final class LoginPresenter extends BasePresenter<ProfileView> {
   public LoginPresenter(ProfileView view) {
      super(view);
   }
}
