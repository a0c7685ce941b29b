/*
 * Lists FlushRecord entries in a vertical recycler view with pull-to-refresh and load-more.
 * Requests go to the RecordPresenter, and results return through two callbacks:
 * showCompletedRecords replaces recordList and ends the refresh and the dialog, while showRecords
 * appends to it and ends the load-more. pageIndex is the page cursor shared by onInitData,
 * onRefresh, onLoadMore and onError2. progressDialog is the inherited field, assigned in initView
 * before onInitData shows it.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.adapter.RecordAdapter;
import app.model.FlushRecord;
import app.mvp.record.RecordPresenter;
import app.mvp.record.RecordView;
import app.net.api.ApiPresenter;
import app.util2.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

public class RefreshRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, RecordView
{
    public RecordAdapter adapter;

    /**
     * One-based page cursor: reset to 1 on refresh, raised before each load-more, lowered by
     * onError2 after a failed page above 1.
     */
    public int pageIndex=1;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;
    /**
     * The adapter draws this same list object, so it is only cleared and refilled in place.
     */
    public List<FlushRecord> recordList=new ArrayList<>();
    @Override
    public ApiPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public void initView() {
        // layout_empty is shown while the adapter has no items.
        recyclerView.setEmptyView(layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter=new RecordAdapter(this));
        adapter.data=recordList;
        // onInitData, showCompletedRecords and onError2 all use this dialog, so initView must run
        // before them.
        progressDialog= AppUtils.createProgressDialog(this);

    }



    @Override
    public int getLayoutId() {
        return R.layout.aa_activity_refresh_record;
    }

    @Override
    public void initListener() {
        // One registration covers both gestures, which the layout dispatches to onRefresh and
        // onLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener( this);//刷新
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex=1;
        ((RecordPresenter) presenter).loadRecords(25,pageIndex);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request goes out; onError2 takes it back if the request fails.
        pageIndex++;
        ((RecordPresenter) presenter).loadRecords(25,pageIndex);
    }
    @Override
    public void showRecords(List<FlushRecord> taskRecords) {

        // A null result adds nothing, but the adapter is still notified and load-more still ends.
        if(taskRecords!=null)
        recordList.addAll(taskRecords);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showCompletedRecords(List<FlushRecord> taskRecords) {
        // Clearing first makes this a replace: after two pages, a result of 25 rows leaves only
        // those 25.
        recordList.clear();
        if(taskRecords!=null)
        recordList.addAll(taskRecords);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onInitData() {
        // Only the first load shows the dialog; refresh and load-more use the layout's indicators.
        progressDialog.show();
        ((RecordPresenter) presenter).loadRecords(25,pageIndex);
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a load-more request runs with a page above 1, so its page is given back.
        if(pageIndex>1)
        pageIndex--;
        // The same fixed warning is shown for every error code; msg is not displayed.
        AppUtils.showWarningToast("似乎出了点问题~~QAQ");

    }

}
