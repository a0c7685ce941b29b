/*
 * Reports a successful add request to the add-friend view as result type 1 with the raw server
 * result. Failures go to onError2, and nothing happens while handler is null.
 */
package c.a.a.a.m.addfriend;

import app.net.request.ApiObserver;

public class AddFriendCallback extends ApiObserver<Object> {
  public final AddFriendPresenter presenter;

  public AddFriendCallback(AddFriendPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    AddFriendView view = presenter.handler;
    if (view != null) view.onAddResult(1, result);
  }

  @Override public void onFailure(int code, String message) {
    AddFriendView view = presenter.handler;
    if (view != null) view.onError2(code, message);
  }
}
