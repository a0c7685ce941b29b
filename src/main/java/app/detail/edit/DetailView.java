/*
 * Detail screen contract that adds stats display and save confirmation to ApiCallback's
 * UserProfile callbacks.
 */
package app.detail.edit;

import app.model.UserProfile;
import app.model.UserStats;
import app.net.proxy.ApiCallback;

public interface DetailView extends ApiCallback<UserProfile> {
    void showStatus(UserStats data);
    void onSaved();
}
