/*
 * Lists customer-service entries and lets the user contact one. The ListPresenter loads the list
 * in onInitData and again on pull-to-refresh, then hands it back through showList. showList
 * refills the items list, which the ServiceAdapter reads by reference. A "contact" tap on a row
 * shows the progress dialog and calls contactCustomerService with the row's id through a
 * ListCallback. showMessage opens EditMsgActivity for a given id. initView must run before
 * initListener, because initListener attaches to the adapter that initView creates.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceAdapter;
import app.mvp.list.ListCallback;
import app.mvp.list.ListPresenter;
import app.mvp.list.ListView;
import app.net.api.TaskApi;
import app.net.proxy.ApiProxy;
import app.ui.base.BaseViewHolderAdapter;
import app.util2.AppUtils;

import app.ui.ids.ResourceIds;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zx.core.code.v2.activity.EditMsgActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactUSActivity extends BaseActivity implements ListView {
  
  /**
   * Shared with the adapter as its data, so it is cleared and refilled in place rather than
   * replaced.
   */
  public final ArrayList<JSONObject> items = new ArrayList<>();
  
  
  public ServiceAdapter adapter;
  
  
  
  public static final int ZERO_VALUE = 0;
  
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_contact_us;
  }
  
  @Override
  public ApiProxy createPresenter() {
    return new ListPresenter(this);
  }
  
  @Override
  public void onInitData() {
    ((ListPresenter) presenter).loadList();
  }
  
  
  @Override
  public void initView() {
    // Both lookups go through findCachedView, so the second one returns the cached RecyclerView
    // without another search.
    RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.recyclerView);
    if (recyclerView != null) {
      recyclerView.setLayoutManager(
        new LinearLayoutManager(
          this,
          RecyclerView.VERTICAL,
          false
        )
      );
    }
    RecyclerView recyclerView2 = (RecyclerView) findCachedView(ResourceIds.recyclerView);
    if (recyclerView2 != null) {
      adapter = new ServiceAdapter(this);
      recyclerView2.setAdapter(
        adapter
      );
    }
    // Assigning the list itself, not a copy, is what lets showList update the rows with a single
    // notifyDataSetChanged.
    adapter.data = items;
  }
  
  @Override
  public void initListener() {
    ((FrameLayout) findCachedView(ResourceIds.back)).setOnClickListener(v -> finish());
    adapter.listener =
      new BaseViewHolderAdapter.OnItemActionListener() {
        @Override
        public void onChildClick(View child, String action, int position, Object obj) {
          
          final JSONObject entry = (JSONObject) obj;
          switch (action) {
            case "contact" : {
              if (entry != null) {
                ListPresenter listPresenter = (ListPresenter) presenter;
                // The row's "id" field supplies the id sent to the service call and to the
                // callback.
                int id = entry.getInteger("id");
                TaskApi api = listPresenter.api;
                // nothing is requested until the presenter has its api
                if (api != null) {
                  ListView listView = listPresenter.view;
                  if (listView != null) {
                    // Goes through the view interface, which in this activity shows
                    // progressDialog.
                    listView.showLoading();
                  }
                  // The request is subscribed through AppUtils with a ListCallback that holds the
                  // presenter and the same id.
                  AppUtils.subscribe(api.contactCustomerService(id), new ListCallback(listPresenter, id));
                }
              }
              break;
            }
          }
        }
        @Override
        public void onItemClick(int position, Object obj) {
          
          final JSONObject entry = (JSONObject) obj;
          
        }
      };
    final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout);
    if (smartRefreshLayout != null) {
      smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public final void onRefresh(final RefreshLayout refreshLayout) {
          ((ListPresenter) presenter).loadList();
        }
      });
    }
  }
  
  
  public HashMap viewCache;
  
  /**
   * Same caching as in other activities: views are keyed by id, and a stored null is looked up
   * again on each call.
   */
  public View findCachedView(int resId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(resId);
    if (view == null) {
      view = findViewById(resId);
      viewCache.put(resId,view);
    }
    return view;
  }
  
  @Override
  public void showList(final ArrayList<JSONObject> list) {
    // The dialog and the refresh spinner are stopped before the null check, so they end even when
    // no list comes back.
    if (progressDialog != null) {
      progressDialog.cancel();
    }
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout);
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
    }
    // A null list keeps the current rows. A non-null list, even an empty one, replaces them all.
    if (list != null) {
      items.clear();
      items.addAll(
        list
      );
      adapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public void onError2(int code, String message) {
    // Closes the dialog opened by showLoading, then shows the error text from the server as a
    // toast.
    progressDialog.cancel();
    AppUtils.showErrorToast(message);
  }
  
  @Override
  public void showMessage(String id) {
    progressDialog.cancel();
    // The id arrives as a String and is passed on unchanged under the extra "id".
    Intent intent = new Intent(this,EditMsgActivity.class);
    intent.putExtra("id",id);
    startActivity(intent);
  }
  
  @Override
  public void showLoading() {
    progressDialog.show();
  }
  
  
}
