/*
 * Turns a JSON amount response into a StatsView update by reading totalAmount and totalNum and
 * passing them to onAmount; failures go to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.StatsView;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class AmountCallback extends ApiObserver {
   public final AmountPresenter presenter;

   @Override
   public void onSuccess2(Object result) {
      JSONObject data = (JSONObject) result;
      // A null result is dropped with no view call.
      if (data != null) {
         StatsView view = (StatsView) this.presenter.handler;
         if (view != null) {
            BigDecimal totalAmount = data.getBigDecimal("totalAmount");
            // totalAmount must be present; if fastjson returns null for it, this check throws
            // instead of passing null on.
            Intrinsics.checkExpressionValueIsNotNull(totalAmount, "d.getBigDecimal(\"totalAmount\")");
            // getIntValue yields 0 when totalNum is absent, so a response of only totalAmount 5
            // gives onAmount(5, 0).
            view.onAmount(totalAmount, data.getIntValue("totalNum"));
         }

      }
   }

   @Override
   public void onFailure(int code, String msg) {
      StatsView it = (StatsView) this.presenter.handler;
      if (it != null) {
         it.onError2(code, msg);
      }

   }

   public AmountCallback(AmountPresenter presenter) {
      this.presenter = presenter;
   }
}
