package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.FlagView;
import com.alibaba.fastjson.JSONObject;

public final class AccountInfoCallback extends ApiObserver {
   public final AccountInfoPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      JSONObject it = (JSONObject) result;
      FlagView view2 = (FlagView) this.presenter.handler;
      if (view2 != null) {
         view2.onToggle(it != null);
      }

   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler handler = (FlagView) this.presenter.handler;
      if (handler != null) {
         handler.onError2(code, msg);
      }

   }

   public AccountInfoCallback(AccountInfoPresenter presenter) {
      this.presenter = presenter;
   }
}
