/*
 * Casts the response to a list of questions and passes it to the group view's onSuccess. Failures
 * go to onError2, and both are skipped while handler is null.
 */
package c.a.a.a.m.group;

import app.model.Question;
import app.net.request.ApiObserver;

import java.util.List;

public class GroupListCallback extends ApiObserver {
  public final GroupPresenter presenter;

  public GroupListCallback(GroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess2(Object result) {
    List<Question> questions = (List<Question>) result;
    if (presenter.handler != null) presenter.handler.onSuccess(questions);
  }

  @Override public void onFailure(int code, String message) {
    if (presenter.handler != null) presenter.handler.onError2(code, message);
  }
}
