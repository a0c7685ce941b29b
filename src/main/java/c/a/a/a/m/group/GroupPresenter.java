/*
 * Presenter for the group screen, with no setup of its own in onInit.
 */
package c.a.a.a.m.group;

import app.net.api.ApiPresenter;

public class GroupPresenter extends ApiPresenter<GroupView> {

  public GroupPresenter(GroupView view) {
    super(view);
  }

  @Override public void onInit() {
  }
}
