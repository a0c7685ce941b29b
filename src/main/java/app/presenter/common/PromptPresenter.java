/*
 * Asks UserApi to cancel a pending prompt of a given TaskResult type. Success is only logged and
 * the JsonDataView hears nothing, while failures are forwarded to its onError2.
 */
package app.presenter.common;

import app.task.status.TaskResult;
import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.JsonDataView;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.util2.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class PromptPresenter extends BasePresenter<JsonDataView> {
   public final void dismissPrompt(TaskResult pendingPromptType) {
      // A null type makes checkNotNullParameter throw here, before any request is built.
      if (pendingPromptType == null) {
         Intrinsics.checkNotNullParameter(pendingPromptType, "pendingPromptType");
      }

      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         AppUtils.subscribe(theApi.cancelPendingPrompt(pendingPromptType), (ApiObserver)(new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object result) {
               // Logs a fixed message under the shared Logger tag; no view call follows.
               Logger.info(Logger.tag, "清除成功");
            }

            @Override
            public void onFailure(int code, String msg) {
               ErrorHandler handler = (JsonDataView)PromptPresenter.this.handler;
               if (handler != null) {
                  handler.onError2(code, msg);
               }

            }
         }));
      }
   }

   public PromptPresenter(JsonDataView view) {
      super(view);
   }
}
