/*
 * Pages through the user's score changes into a refreshable list backed by items.
 * PagePresenter.loadPage is called on first load, on refresh (with page reset to 1) and on
 * load-more (with page advanced first). showPage adds rows and ends a load-more; appendPage
 * replaces the rows and ends a refresh. onError2 ends both and steps page back, so the next
 * load-more asks for the same page again.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import butterknife.BindView;

import app.model.ScoreChange;
import app.pages.PagePresenter;
import app.pages.PageView;
import app.net.proxy.ApiProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.core.code.adapter.AA_ReputationDetailedAdapter;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReputationDetailedActivity extends BaseActivity implements OnRefreshLoadMoreListener, PageView {
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * A 1-based page counter; onError2 never lowers it below 1.
     */
    public int page = 1;

    public AA_ReputationDetailedAdapter adapter;

    /**
     * The adapter holds this same list, so the callbacks edit it in place and then call
     * notifyDataSetChanged.
     */
    public List<ScoreChange> items = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return new PagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reputation_detailed;
    }

    @Override
    public void initView() {
        recyclerView.setEmptyViewById(R.id.layout_empty);
        adapter = new AA_ReputationDetailedAdapter(this);
        adapter.data = items;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onInitData() {
        // Each of showPage, appendPage and onError2 cancels this dialog.
        progressDialog.show();
        ((PagePresenter) presenter).loadPage(25, page);
    }

    @Override
    public void showPage(List<ScoreChange> items) {
        progressDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        // A null reply leaves items unchanged but still redraws the list.
        if (items != null) {
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendPage(List<ScoreChange> items) {
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
        if (items != null) {
            // The list is cleared only when new rows arrive, so a null reply keeps the old rows.
            this.items.clear();
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError2(int businessId, String msg) {
        progressDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // For example, if loading page 3 fails, page goes back to 2 and the next load-more
        // requests 3 again; at page 1 it stays at 1.
        if (page > 1) {
            page--;
        }
        AppUtils.showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next load-more request page 2.
        page = 1;
        ((PagePresenter) presenter).loadPage(25, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request; onError2 moves it back if that load
        // fails.
        page++;
        ((PagePresenter) presenter).loadPage(25, page);
    }
}
