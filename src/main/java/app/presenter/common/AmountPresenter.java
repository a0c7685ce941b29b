/*
 * Drives two StatsView loads through UserApi: loadDetail fetches the user reward object and hands
 * it to onDetail, and loadAmount fetches a BigDecimal total for onTotal. Each clears the view with
 * onCleared before subscribing, and both send failures to onError2. The view and the api field may
 * each be null, and every step checks before use.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.StatsView;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public final class AmountPresenter extends BasePresenter<StatsView> {
   public final void loadDetail() {
      // With no api nothing happens at all, not even onCleared, unlike loadAmount.
      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         StatsView it = (StatsView)this.handler;
         if (it != null) {
            it.onCleared();
         }

         AppUtils.subscribe(theApi.getUserReward(), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               JSONObject d = (JSONObject)result;
               StatsView it = (StatsView)AmountPresenter.this.handler;
               if (it != null) {
                  it.onDetail(d);
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               StatsView it = (StatsView)AmountPresenter.this.handler;
               if (it != null) {
                  it.onError2(code, msg);
               }

            }
         }));
      }
   }

   public final void loadAmount() {
      StatsView it = (StatsView)this.handler;
      if (it != null) {
         it.onCleared();
      }

      // Here onCleared runs before the api check, so the view is cleared even when no request is
      // sent.
      UserApi it1 = (UserApi)this.api;
      if (it1 != null) {
         AppUtils.subscribe(it1.receiveReward(), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               // The success value is cast straight to BigDecimal, and a null total is passed on
               // as is.
               BigDecimal total = (BigDecimal)result;
               StatsView it = (StatsView)AmountPresenter.this.handler;
               if (it != null) {
                  it.onTotal(total);
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               StatsView it = (StatsView)AmountPresenter.this.handler;
               if (it != null) {
                  it.onError2(code, msg);
               }

            }
         }));
      }
   }

   public AmountPresenter(StatsView view) {
      super(view);
   }
}
