/*
 * Looks up a system config value for a key through UserApi and returns it to a PairView as a value
 * and key pair; failures are logged and then forwarded to the view.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.PairView;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.util2.Logger;

public final class CodePresenter extends BasePresenter<PairView> {
   public final void verifyCode(final String key) {
      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         AppUtils.subscribe(theApi.getSystemConfig(key), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               String value = (String)result;
               PairView view = (PairView)CodePresenter.this.handler;
               if (view != null) {
                  // The captured key is passed back alongside the value, so each answer arrives
                  // tagged with the key that was asked for.
                  view.onPair(value, key);
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               // The message is logged even when no view is attached.
               Logger.error(Logger.tag, msg);
               ErrorHandler handler = (PairView)CodePresenter.this.handler;
               if (handler != null) {
                  handler.onError2(code, msg);
               }

            }
         }));
      }
   }

   public CodePresenter(PairView view) {
      super(view);
   }
}
