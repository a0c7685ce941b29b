/*
 * Shows a paged list of recommended tasks so the user can pick one. Tapping a row returns the
 * chosen task to the caller under the key selectedTask with RESULT_OK, then closes the screen.
 * Pages of 25 come from TaskPagePresenter.loadTaskPage. showNewTaskPage replaces the list and
 * showTaskPage appends to it. The adapter shares the tasks list. onError2 rolls back the page
 * counter so a failed load-more can be retried.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import app.adapter.UserRankAdapter;
import app.model.RecommendedTask;
import app.task.TaskPagePresenter;
import app.task.TaskPageView;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BiddingTaskListActivity extends BaseActivity implements OnRefreshLoadMoreListener, TaskPageView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    public View layout_empty;

    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    public UserRankAdapter adapter;

    /**
     * Current 1-based page. onLoadMore increments it before the request, and onError2 undoes that
     * increment.
     */
    public int page = 1;
    /**
     * The adapter reads this same list object, so mutate it in place and never reassign it.
     */
    public List<RecommendedTask> tasks = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return new TaskPagePresenter(this);
    }

    @Override
    public void initView() {
        // The empty view comes from a field bound to layout_empty, not from a lookup by ID.
        recyclerView.setEmptyView(layout_empty);
        recyclerView.setAdapter(adapter = new UserRankAdapter(BiddingTaskListActivity.this));
        adapter.data = tasks;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Registering the activity makes row taps reach onItemClick2 and child taps reach
        // onChildClick.
        adapter.listener = this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bidding_task_list;
    }

    @Override
    public void onInitData() {
        progressDialog.show();
        page = 1;
        ((TaskPagePresenter) presenter).loadTaskPage(25, page);
    }

    @Override
    public void showTaskPage(List<RecommendedTask> list) {
        // Appends to the existing rows and finishes only the load-more animation.
        smartRefreshLayout.finishLoadMore();
        tasks.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list with page 1 results. This is used for the first load and for onRefresh.
     */
    @Override
    public void showNewTaskPage(List<RecommendedTask> list) {
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
        tasks.clear();
        tasks.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ((TaskPagePresenter) presenter).loadTaskPage(25, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((TaskPagePresenter) presenter).loadTaskPage(25, ++page);
    }

    @Override
    public void onError2(int code, String msg) {
        // Unlike the bidding list screen, every error code shows a toast here.
        progressDialog.cancel();
        AppUtils.showErrorToast(msg);

        // Example: loading page 4 fails, so page drops back to 3 and the next load-more asks for
        // page 4 again. The guard keeps page at 1 or above.
        if (page > 1) {
            page--;
        }
        // Both are finished because the failed call could have come from either gesture.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick2(int position, Object data) {
        // The adapter is expected to pass the row's RecommendedTask as data.
        RecommendedTask task = (RecommendedTask) data;
        finishWithTask(task);
    }

    @Override
    public void onChildClick(View view, String tag, int item, Object data) {
        RecommendedTask task = (RecommendedTask) data;
        onTaskClickNoop();
    }

    public void onTaskClickNoop() {
        //什么都不做
    }

    /**
     * Returns the task to whichever activity started this one for a result. That caller reads it
     * under the key selectedTask.
     */
    public void finishWithTask(RecommendedTask task) {
        Intent intent = new Intent();
        intent.putExtra("selectedTask", task);
        // The result must be set before finish so that it is delivered.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
