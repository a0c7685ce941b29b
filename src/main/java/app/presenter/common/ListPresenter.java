/*
 * Pages task lists from UserApi into a PagedListView. loadMoreList requests getHomeTaskList and
 * reports through onListLoaded, while loadList requests getFastTaskList and reports through
 * onMoreLoaded; both tell the view whether the page was the first one. Failures from either go to
 * onError2, and nothing is sent when the api field is null.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.PagedListView;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListPresenter extends BasePresenter<PagedListView> {
   public final void loadMoreList(int currentPage, int pageSize) {
      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         // The page number is copied into a final local that the anonymous observer reads once the
         // response arrives.
         final int page = currentPage;
         AppUtils.subscribe(theApi.getHomeTaskList(currentPage, pageSize), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               List list = (List)result;
               if (list != null) {
                  PagedListView view = (PagedListView)ListPresenter.this.handler;
                  if (view != null) {
                     // page == 1 marks the first page: loading page 1 passes true, and page 2 or
                     // later passes false. A null list is dropped with no view call.
                     view.onListLoaded(list, page == 1);
                  }
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               // checkNotNullParameter throws when msg is null, so a failure without a message
               // never reaches the view.
               if (msg == null) {
                  Intrinsics.checkNotNullParameter(msg, "msg");
               }

               ErrorHandler handler = (PagedListView)ListPresenter.this.handler;
               if (handler != null) {
                  handler.onError2(code, msg);
               }

            }
         }));
      }

   }

   public final void loadList(int currentPage, int pageSize) {
      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         final int page = currentPage;
         AppUtils.subscribe(theApi.getFastTaskList(currentPage, pageSize), (ApiObserver)(new ApiObserver() {
            @Override
            public void onSuccess2(Object result) {
               List list = (List)result;
               if (list != null) {
                  PagedListView view = (PagedListView)ListPresenter.this.handler;
                  if (view != null) {
                     // Same first-page rule as above, but this path calls onMoreLoaded.
                     view.onMoreLoaded(list, page == 1);
                  }
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               if (msg == null) {
                  Intrinsics.checkNotNullParameter(msg, "msg");
               }

               ErrorHandler handler = (PagedListView)ListPresenter.this.handler;
               if (handler != null) {
                  handler.onError2(code, msg);
               }

            }
         }));
      }

   }

   public ListPresenter(PagedListView view) {
      super(view);
   }
}
