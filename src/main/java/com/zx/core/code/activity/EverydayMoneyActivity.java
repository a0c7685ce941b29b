/*
 * Lists RedPackDetail items from ListPresenter in an EmptyRecyclerView inside a
 * SmartRefreshLayout. onInitData and pull-to-refresh request page 1, load-more requests the next
 * page, and showRecords either clears or appends the results. Tapping an item calls receiveReward,
 * which queries the task's pull state. showCount then branches on the returned count to open the
 * red packet detail, a task dialog, or the task editor. onError2 ends both refresh states and
 * rolls pageIndex back after a failed load-more.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.activity.callback.DialogDismissListener;
import app.activity.callback.EverydayMoneyTaskClickListener;
import app.activity.callback.EverydayMoneyTaskClickListener2;
import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.net.api.TaskApi;
import app.records2.CountCallback;
import app.records2.ListPresenter;
import app.records2.ListView;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.core.code.adapter.EverydayMoneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of RedPackDetail, 25 per page, with pull-to-refresh in onRefresh and load-more in onLoadMore.
 */
public class EverydayMoneyActivity extends BaseActivity implements ListView, OnItemClickListener, OnRefreshLoadMoreListener {
    public static final int defaultPosition = 0;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.empty_recycler_view)
    public EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    public EverydayMoneyAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list must be changed in place with clear
     * and addAll and never reassigned. Otherwise the adapter keeps showing the old list.
     */
    public List<RedPackDetail> taskList = new ArrayList<>();
    /**
     * Pages start at 1. onInitData and onRefresh reset it before requesting.
     */
    public int pageIndex = 1;

    /**
     * 创建表示器
     */
    @Override
    public ApiProxy createPresenter() {
        return new ListPresenter(this);
    }


    @Override
    public void initView() {
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        emptyRecyclerView.setEmptyView(emptyView);
        // The adapter is created here, and initListener dereferences it, so initListener only
        // works after this method has run.
        emptyRecyclerView.setAdapter(adapter = new EverydayMoneyAdapter(this));
        adapter.data = taskList;
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        adapter.listener = this;
    }

    @Override
    public void showDetail(RedPackDetail data, RedPacketPull data2) {
        progressDialog.cancel();
        AppHelper.openRedPackDetail(EverydayMoneyActivity.this, data);
    }

    @Override
    public void showCount(Integer count, RedPackDetail data) {
        progressDialog.cancel();
        // count is unboxed for each comparison. A value of 1 opens the detail and -1 opens the
        // task for editing by its id. A value of 0 shows the task dialog, and any other value only
        // closes the progress dialog.
        if (count == 1) {
            AppHelper.openRedPackDetail(EverydayMoneyActivity.this, data);
        } else if (count == 0) {
            View cv = LayoutInflater.from(EverydayMoneyActivity.this).inflate(R.layout.dialog_everyday_money_task, null, false);
            View closeView = cv.findViewById(R.id.close_view);
            View actionView = cv.findViewById(R.id.action_view);
            View shareView = cv.findViewById(R.id.share_view);
            shareView.setOnClickListener(new EverydayMoneyTaskClickListener2(EverydayMoneyActivity.this, data));

            // The dialog is built before the close and action listeners are created because both
            // receive the dialog instance; the share listener does not.
            Dialog dialog = AppUtils.createDialog(EverydayMoneyActivity.this, cv);
            closeView.setOnClickListener(new DialogDismissListener(dialog));
            actionView.setOnClickListener(new EverydayMoneyTaskClickListener(EverydayMoneyActivity.this, data, dialog));
            dialog.show();
        } else if (count == -1) {
            AppHelper.openTaskDetailsForEdit(EverydayMoneyActivity.this, data.getTaskId(), null);
        }
    }

    @Override
    public void showRecords(List<RedPackDetail> data, boolean isFirstPage) {
        progressDialog.cancel();
        // The response does not say whether a refresh or a load-more triggered it, so both
        // indicators are finished.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it. After a refresh the new 25 items
        // replace everything; after loading page 3, items 51 to 75 follow the existing ones when
        // every page is full.
        if (isFirstPage) {
            taskList.clear();
        }
        taskList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 子类实现此方法，初始化数据
     */
    @Override
    public void onInitData() {
        // Unlike onRefresh, this shows the progress dialog because no pull indicator is visible on
        // first load.
        progressDialog.show();
        pageIndex = 1;
        ((ListPresenter) presenter).loadRecords(25, pageIndex);
    }

    /**
     * 获取布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_everyday_money;
    }

    @Override
    public void onChildClick(View clickedView, String type, int position, Object data) {
        RedPackDetail signRecord = (RedPackDetail) data;
        onEmptyClick();
    }


    @Override
    public void onItemClick2(int childViewPosition, Object item) {
        RedPackDetail signRecord = (RedPackDetail) item;
        receiveReward(signRecord);
    }

    public void onEmptyClick() {

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.cancel();
    }

    @Override
    public void onError2(int code, String message) {
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
        // This check must run before finishLoadMore clears the loading state. A failed load-more
        // has already advanced pageIndex, so it is stepped back and the next attempt asks for the
        // same page. For example, if page 3 fails, pageIndex returns to 2 and the retry requests 3
        // again.
        if (smartRefreshLayout.isLoading()) {
            --pageIndex;
        }
        smartRefreshLayout.finishLoadMore();
        AppUtils.showErrorToastBottom(message);
    }

    /**
     * 下拉刷新，从第一页重新加载
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        ((ListPresenter) presenter).loadRecords(25, pageIndex);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request, and onError2 undoes the step if the request
        // fails.
        ++pageIndex;
        ((ListPresenter) presenter).loadRecords(25, pageIndex);
    }

    /**
     * 领取奖励
     */
    public void receiveReward(RedPackDetail signItem) {
        ListPresenter listPresenter = (ListPresenter) presenter;
        ErrorHandler listView = listPresenter.view;
        // Loading is shown through the presenter's view only when one is attached. CountCallback
        // is built with the item so the pull-state result can be paired with it.
        if (listView != null) {
            ((ListView) listView).showLoading();
        }
        AppUtils.subscribe(((TaskApi) listPresenter.api)
                        .queryPullState(signItem.getTaskId()),
                new CountCallback(listPresenter, signItem));
    }
}
