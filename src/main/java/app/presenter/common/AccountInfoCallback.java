/*
 * Reports an account-info request to the presenter's FlagView: success toggles the view on whether
 * a JSON object arrived, and failure forwards the code and message to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.FlagView;
import com.alibaba.fastjson.JSONObject;

public final class AccountInfoCallback extends ApiObserver {
   public final AccountInfoPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      JSONObject accountInfo = (JSONObject) result;
      FlagView flagView = this.presenter.handler;
      if (flagView != null) {
         // A null result still counts as success and gives onToggle(false), while any object gives
         // onToggle(true).
         flagView.onToggle(accountInfo != null);
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public AccountInfoCallback(AccountInfoPresenter presenter) {
      this.presenter = presenter;
   }
}
