/*
 * Profile view contract: show an account, report a save, and handle errors.
 */
package c.a.a.a.m.profile;

import app.model.UserAccount;
import app.net.proxy.ErrorHandler;

public interface ProfileView extends ErrorHandler {
  void showProfile(UserAccount account);
  void showSaveResult();
}
