/*
 * Shows a paged list of Order records with pull-to-refresh and pull-up load-more. Each request
 * goes to the RecordListPresenter made in createPresenter, and its answer comes back through one
 * of three callbacks: onSuccess replaces the shown rows and ends the refresh and the dialog,
 * showRecordList appends rows and ends the load-more, and onError2 ends both. pageIndex is the one
 * page cursor shared by onInitData, onRefresh, onLoadMore and onError2. historyList is the same
 * list object the adapter draws from, so it is only changed in place and then the adapter is
 * notified.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.BindView;

import app.adapter.OrderAdapter;
import app.model.Order;
import app.recordlist.RecordListPresenter;
import app.recordlist.RecordListView;
import app.net.api.ApiPresenter;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.LoadMoreListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryActivity extends BaseActivity implements RecordListView, com.scwang.smart.refresh.layout.listener.OnRefreshListener
        , OnRefreshLoadMoreListener
{

    @BindView(R.id.listView)
    public LoadMoreListView listView;

    /**
     * Handed to the adapter by reference in initView, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep drawing the old list.
     */
    public List<Order> historyList=new ArrayList<>();
    @BindView(R.id.layout_empty)
    public View layout_empty;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public OrderAdapter adapter;
    /**
     * One-based page cursor: set to 1 on refresh, raised before each load-more, and lowered again
     * by onError2 when a page above 1 fails.
     */
    public int pageIndex=1;
    public ProgressDialog progressDialog2;
    @Override
    public ApiPresenter createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public void initView() {
        listView.setEmptyView(layout_empty);
        listView.setDividerHeight(0);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // The list's own load-more is switched off; paging here comes only from the refresh layout
        // calling onLoadMore.
        listView.setEnabledLoadMore(false);
        listView.setAdapter(adapter=new OrderAdapter(this));
        adapter.data=historyList;
        // onInitData and every result callback use this dialog, so they depend on initView having
        // run first.
        progressDialog2= AppUtils.createProgressDialog(this);
    }

    @Override
    public void onSuccess(List<Order> data) {
        List<Order> homes=(List<Order>)data;
        progressDialog2.cancel();
        refreshLayout.finishRefresh();
        // Clearing before adding makes this a replace: with two pages already shown, a result of
        // 25 rows leaves exactly those 25.
        historyList.clear();
        historyList.addAll(homes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInitData() {
        // Only the first load shows the dialog; refresh and load-more rely on the refresh layout's
        // own indicators.
        progressDialog2.show();
        ((RecordListPresenter) presenter).loadRecords(25,pageIndex);

    }

    @Override
    public void showRecordList(List<Order> orders) {

        // Appends without clearing, so rows from earlier pages stay; it does not cancel the
        // progress dialog.
        refreshLayout.finishLoadMore();
        List<Order> homes=orders;
        historyList.addAll(homes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog2.cancel();
        refreshLayout.finishRefresh();
        // Passing false tells the refresh layout that the load-more failed.
        refreshLayout.finishLoadMore(false);
        // If load-more raised pageIndex from 2 to 3 and that request fails, it goes back to 2, so
        // the next pull asks for 3 again; page 1 is never lowered to 0.
        if (pageIndex>1) {
            pageIndex--;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void initListener() {
        // One registration covers both gestures, which the layout dispatches to onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener( this);//刷新

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex=1;
        ((RecordListPresenter) presenter).loadRecords(25,pageIndex);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request goes out; onError2 takes it back if the request fails.
        pageIndex++;
        ((RecordListPresenter) presenter).loadRecords(25,pageIndex);
    }

    @Override
    public void onStart2() {

    }


}
