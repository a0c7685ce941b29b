/*
 * Reports a successful add-by-id request to the add-friend view as result type 2. It carries the
 * requested user id, not the server response, and failures go to onError2.
 */
package c.a.a.a.m.addfriend;

import app.net.request.ApiObserver;

public class AddFriendByIdCallback extends ApiObserver<Object> {
  public final AddFriendPresenter presenter;
  public final Integer userId;

  public AddFriendByIdCallback(AddFriendPresenter presenter, Integer userId) {
    this.presenter = presenter;
    this.userId = userId;
  }

  @Override public void onSuccess2(Object result) {
    AddFriendView view = presenter.handler;
    if (view != null) view.onAddResult(2, userId);
  }

  @Override public void onFailure(int code, String message) {
    AddFriendView view = presenter.handler;
    if (view != null) view.onError2(code, message);
  }
}
