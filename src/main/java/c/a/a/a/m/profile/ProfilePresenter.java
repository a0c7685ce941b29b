/*
 * Profile presenter bound to the plain profile view, with no setup in onInit.
 */
package c.a.a.a.m.profile;

public class ProfilePresenter extends ProfilePresenterBase<ProfileView> {

  public ProfilePresenter(ProfileView view) {
    super(view);
  }

  @Override public void onInit() {
  }
}
