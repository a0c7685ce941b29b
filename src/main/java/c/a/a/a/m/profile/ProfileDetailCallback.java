/*
 * Same flow as the plain profile callback but bound to the detail presenter. The UserAccount
 * response goes to showProfile and failures go to onError2, only while handler is not null.
 */
package c.a.a.a.m.profile;

import app.model.UserAccount;
import app.net.request.ApiObserver;

public class ProfileDetailCallback extends ApiObserver {
  public final ProfileDetailPresenter presenter;

  public ProfileDetailCallback(ProfileDetailPresenter presenter) {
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
