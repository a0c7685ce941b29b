/*
 * Shows a paged list of reward records with pull-to-refresh and load-more. Each request goes
 * through TaskListPresenter.loadTasks with a page size of 25 and the current page. Results come
 * back through showTasks, which replaces the list, or showPendingTasks, which appends to it. The
 * adapter reads the same items list, so changing it and calling notifyDataSetChanged is how rows
 * appear. onError2 rolls back the page counter and stops both refresh animations.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import butterknife.BindView;

import app.adapter.BidRecordAdapter;
import app.model.RewardRecord;
import app.task.TaskListPresenter;
import app.task.TaskListView;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//更多竞价
public class BiddingMoreActivity extends BaseActivity implements OnRefreshLoadMoreListener, TaskListView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    /**
     * Current 1-based page. onLoadMore increments it before requesting, and onError2 undoes that
     * increment.
     */
    public int page = 1;

    public BidRecordAdapter adapter;

    /**
     * The adapter is given this same list object, so it must be mutated in place and never
     * reassigned.
     */
    public List<RewardRecord> items = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bidding_more;
    }

    @Override
    public void initView() {
        recyclerView.setEmptyViewById(R.id.layout_empty);
        recyclerView.setAdapter(adapter = new BidRecordAdapter(BiddingMoreActivity.this));
        // Shares the list by reference, not by copy, so clear and addAll elsewhere change what the
        // adapter shows.
        adapter.data = items;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onInitData() {
        progressDialog.show();
        // Resets paging so that a reload starts again from page 1.
        page = 1;
        ((TaskListPresenter) presenter).loadTasks(25, page);
    }

    /**
     * Replaces the whole list with the results. Both the first load and onRefresh request page 1.
     */
    @Override
    public void showTasks(List<RewardRecord> list) {
        progressDialog.cancel();
        items.clear();
        items.addAll(list);
        smartRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPendingTasks(List<RewardRecord> list) {
        // Appends without clearing, so a later page lands after the rows already shown.
        items.addAll(list);
        smartRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ((TaskListPresenter) presenter).loadTasks(25, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((TaskListPresenter) presenter).loadTasks(25, ++page);
    }

    @Override
    public void onError2(int code, String msg) {
        // Example: loading page 3 fails, so page drops back to 2 and the next load-more asks for
        // page 3 again. The guard keeps page from going below 1.
        if (page > 1) {
            page--;
        }
        // The error may belong to either a refresh or a load-more, so both are finished.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        progressDialog.cancel();
        // Only this error code shows a toast. Every other error closes the dialogs silently.
        if (code == 686) {
            AppUtils.showErrorToast(msg);
        }
    }
}
