/*
 * Loads a ranking from TaskApi and maps it to a generic RankPeriodData for a LoadableView.
 * loadRank signals onLoadStart, requests getNewRank, copies the period string and converts each
 * rankAgent entry to the caller's class D. The result goes to onDataLoaded, and failures to
 * onError2.
 */
package app.presenter.common;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.ranking.view.LoadableView;
import app.rank.model.RankPeriodData;
import app.util2.AppUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RankPresenter<D> extends ApiPresenter<LoadableView<D>> {
   public final void loadRank(int type, final Class<D> clazz) {
      // onLoadStart fires before the api check, so it is sent even when no request is made.
      LoadableView view = (LoadableView)this.handler;
      if (view != null) {
         view.onLoadStart();
      }

      TaskApi it = (TaskApi)this.api;
      if (it != null) {
         AppUtils.subscribe(it.getNewRank(type, 2), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               JSONObject data = (JSONObject)result;
               // A null response makes checkNotNullParameter throw; data must also hold a
               // rankAgent array, since toJavaList is called on it without a check.
               if (data == null) {
                  Intrinsics.checkNotNullParameter(data, "data");
               }

               RankPeriodData rankItems = new RankPeriodData<>();
               JSONArray items = data.getJSONArray("rankAgent");
               ArrayList list = new ArrayList<>();
               String period = data.getString("period");
               rankItems.setPeriod(period);
               // Each entry is bound to clazz with fastjson in array order; for example, two
               // objects in rankAgent yield a list of two D instances, first entry first.
               for (Iterator iterator = items.toJavaList(JSONObject.class).iterator(); iterator.hasNext();) {
                  JSONObject item = (JSONObject)iterator.next();
                  list.add(JSON.toJavaObject(item, clazz));
               }

               rankItems.setRankAgent(list);
               LoadableView it = (LoadableView)RankPresenter.this.handler;
               if (it != null) {
                  it.onDataLoaded(rankItems);
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               if (msg == null) {
                  Intrinsics.checkNotNullParameter(msg, "msg");
               }

               LoadableView it = (LoadableView)RankPresenter.this.handler;
               if (it != null) {
                  it.onError2(code, msg);
               }

            }
         }));
      }

   }

   public RankPresenter(LoadableView<D> view) {
      super(view);
   }
}
