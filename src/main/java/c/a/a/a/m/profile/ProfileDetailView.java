/*
 * Profile view that is also told when a profile update succeeds.
 */
package c.a.a.a.m.profile;

public interface ProfileDetailView extends ProfileView {
  void onUpdateSuccess();
}
