/*
 * Casts the response to a UserAccount and shows it through the profile presenter's view. Failures
 * pass the code and message to onError2, and both are dropped while handler is null.
 */
package c.a.a.a.m.profile;

import app.model.UserAccount;
import app.net.request.ApiObserver;

public class ProfileCallback extends ApiObserver {
  public final ProfilePresenter presenter;

  public ProfileCallback(ProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    UserAccount account = (UserAccount) result;
    if (presenter.handler != null) presenter.handler.showProfile(account);
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
