/*
 * Lists every comment on one task, identified by the "taskId" intent extra, in a RecyclerView with
 * pull-to-refresh and load-more paging of 25 comments per request. loadComments moves the page
 * counter and subscribes the TaskApi call with a CommentListCallback. Results come back through
 * showComments or onError2, and showComments clears the list only when told it is a refresh. Views
 * are found through a lazily created HashMap cache rather than ButterKnife, and the back button is
 * wired in initListener. onInitData shows a progress dialog that both callbacks cancel.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;

import app.adapter.CommentListAdapter;
import app.comment.CommentListCallback;
import app.comment.CommentListPresenter;
import app.comment.CommentListView;
import app.model.CommentRequest;
import app.net.api.TaskApi;
import app.net.proxy.ApiProxy;
import app.ui.ids.ResourceIds;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * すべてのコメント
 */
public final class MoreCommentListActivity
        extends BaseActivity implements CommentListView, OnRefreshLoadMoreListener {

    /**
     * Built in a field initializer with this activity; it starts sharing dataList once initView
     * assigns it.
     */
    public final CommentListAdapter adapter = new CommentListAdapter(this);

    public final List<CommentRequest> dataList = new ArrayList<>();

    public String taskId;

    public final int pageSize = 25;
    /**
     * One-based page index. loadComments updates it before each request, and onError2 undoes a
     * failed increment.
     */
    public int page = 1;

    @Override
    public void initView() {
        // タスクID
        taskId = getIntent().getStringExtra("taskId");

        // RecyclerViewをセットアップ
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) findCachedView(ResourceIds.emptyRecyclerView);
        recyclerView.setEmptyView(findCachedView(ResourceIds.layout_empty));
        recyclerView.setAdapter(adapter);

        adapter.comments = dataList;
    }

    public final void loadComments(boolean isLoadMore) {
        // Example: with page at 2, isLoadMore true requests page 3; false always requests page 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        CommentListPresenter commentPresenter = (CommentListPresenter) presenter;
        // Casts the presenter's api to TaskApi for the request, and hands the presenter and
        // current page to CommentListCallback.
        AppUtils.subscribe(((TaskApi) commentPresenter.api).getCommentList(taskId, pageSize, page),
                new CommentListCallback(commentPresenter, page));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_more_comment;
    }

    @Override
    public ApiProxy createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadComments(false);
    }

    @Override
    public void initListener() {
        // 更新リスナを登録
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // 戻るボタンの処理
        FrameLayout backFrame = (FrameLayout) findCachedView(ResourceIds.back);
        backFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    @Override
    public void showComments(List<CommentRequest> commentList, boolean isRefresh) {
        ((SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout)).finishLoadMore();
        ((SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout)).finishRefresh();
        progressDialog.cancel();

        if (isRefresh) {
            dataList.clear();
        }
        // A null list still ends loading and notifies, leaving the existing rows, or an empty list
        // after a refresh.
        if (commentList != null) {
            dataList.addAll(commentList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInitData() {
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
        loadComments(false);
    }

    @Override
    public void onError2(int errno, String errmsg) {
        ((SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout)).finishLoadMore();
        ((SmartRefreshLayout) findCachedView(ResourceIds.smartRefreshLayout)).finishRefresh();
        // Example: load-more raised page from 3 to 4 and failed, so page returns to 3. A failed
        // first page stays at 1.
        if (page > 1) {
            page--;
        }
        progressDialog.cancel();
        AppUtils.showToast(errmsg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadComments(true);
    }

    public HashMap _$_findViewCache;

    /**
     * Caches each lookup by id. A null result is stored as well, but get returns null for it, so a
     * missing view is searched for again on the next call.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = ((View) findViewById(id));
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
