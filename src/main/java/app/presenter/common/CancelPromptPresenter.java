/*
 * Asks the server to cancel a pending prompt of a given TaskResult type; success is only logged,
 * while failures reach the JsonResultView through onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.task.status.TaskResult;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.ranking.view.JsonResultView;
import app.util2.AppUtils;
import app.util2.Logger;

  public final class CancelPromptPresenter extends BasePresenter<JsonResultView> {
    public CancelPromptPresenter(JsonResultView basePresenter) {
        super(basePresenter);
    }

     /**
      * The type travels as the userPendingPromptType query parameter, and a null api sends
      * nothing. The success path never touches the view, so the screen learns of success only by
      * the absence of an error.
      */
     public final void cancelPendingPrompt(TaskResult pendingPromptType) {
         UserApi userApi = api;
         if (userApi != null) {
             AppUtils.subscribe(userApi.cancelPendingPrompt(pendingPromptType), new ApiObserver<Object>() {
                  @Override
                  public void onSuccess2(Object it) {
                      Logger.info(Logger.tag,"清除成功");
                  }

                  @Override
                  public void onFailure(int code, String errMsg) {
                      JsonResultView jsonResultView = CancelPromptPresenter.this.handler;
                      if (jsonResultView != null) {
                          jsonResultView.onError2(code, errMsg);
                      }
                  }
             });
         }
    }
}
