/*
 * Signals a successful profile update to the detail view through onUpdateSuccess and does not pass
 * the string response on. Failures go to onError2 while handler is not null.
 */
package c.a.a.a.m.profile;

import app.net.request.ApiObserver;

public class ProfileUpdateCallback extends ApiObserver {
  public final ProfileDetailPresenter presenter;

  public ProfileUpdateCallback(ProfileDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    String response = (String) result;
    if (presenter.handler != null) presenter.handler.onUpdateSuccess();
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
