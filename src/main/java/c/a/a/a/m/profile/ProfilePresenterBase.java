/*
 * Shared base that limits profile presenters to views extending ProfileView.
 */
package c.a.a.a.m.profile;

import app.net.api.ApiPresenter;

public abstract class ProfilePresenterBase<V extends ProfileView> extends ApiPresenter<V> {

  public ProfilePresenterBase(V view) {
    super(view);
  }
}
