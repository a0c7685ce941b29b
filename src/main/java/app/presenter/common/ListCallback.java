/*
 * Unpacks a page of JSON rows for the ListHolder's OrderListView: the list array is converted to
 * JSONObject elements and passed to onJsonList, and failures go to onError2.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.OrderListView;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListCallback extends ApiObserver {
   public final ListHolder holder;

   @Override
   public void onSuccess2(Object result) {
      JSONObject it = (JSONObject) result;
      if (it != null) {
         OrderListView view = (OrderListView) this.holder.handler;
         if (view != null) {
            // The response must contain a list array; fastjson returns null for a missing key and
            // the toJavaList call then throws. An empty array gives an empty list.
            List list = it.getJSONArray("list").toJavaList(JSONObject.class);
            Intrinsics.checkExpressionValueIsNotNull(list, "it.getJSONArray(\"list\").…t(JSONObject::class.java)");
            view.onJsonList(list);
         }

      }
   }

   @Override
   public void onFailure(int code, String msg) {
      ErrorHandler view = (OrderListView) this.holder.handler;
      if (view != null) {
         view.onError2(code, msg);
      }

   }

   public ListCallback(ListHolder holder, int pageIndex) {
      this.holder = holder;
   }
}
