/*
 * Presenter for adding a timer task. addFriend shows a loading message, converts the task to a
 * map, posts it through the task API and reports the outcome to the view.
 */
package c.a.a.a.m.addfriend;

import app.model.TaskSchedule;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.share.AppHelper;
import app.util2.AppUtils;

public class AddFriendPresenter extends ApiPresenter<AddFriendView> {

  public AddFriendPresenter(AddFriendView v) {
    super(v);
  }

  @Override
  public void onInit() {
  }

  public void addFriend(TaskSchedule task) {
    final AddFriendView view = handler;
    if (view != null) view.showLoading("正在添加...");
    AppUtils.subscribe(((TaskApi) api).addTimer(AppHelper.objectToMap(task)), new ApiObserver<Object>() {
      @Override public void onSuccess2(Object result) {
        // Handler is read again when the response arrives rather than taken from the earlier
        // local, so a null handler at that point drops the result. Type 0 marks this path apart
        // from types 1 and 2.
        AddFriendView view = handler;
        if (view != null) view.onAddResult(0, result);
      }

      @Override public void onFailure(int code, String message) {
        AddFriendView view = handler;
        if (view != null) view.onError2(code, message);
      }
    });
  }
}
