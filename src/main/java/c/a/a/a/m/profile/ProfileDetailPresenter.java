/*
 * Profile presenter for the detail screen, whose view also accepts update success.
 */
package c.a.a.a.m.profile;

public class ProfileDetailPresenter extends ProfilePresenterBase<ProfileDetailView> {

  public ProfileDetailPresenter(ProfileDetailView view) {
    super(view);
  }

  @Override public void onInit() {
  }
}
