package com.zx.core.code.activity;

import butterknife.BindView;

import app.adapter.BidRecordAdapter;
import app.model.RewardRecord;
import app.task.TaskListPresenter;
import app.task.TaskListView;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import c.s.a.b.f.h_2;
import c.s.a.b.l.c_2;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//更多竞价
public class BiddingMoreActivity extends BaseActivity implements c_2, TaskListView {
    @BindView(2131297639)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(2131297457)
    public EmptyRecyclerView recyclerView;

    public int page = 1;

    public BidRecordAdapter adapter;

    /**
     * The adapter is handed this same list in initView, so it is only cleared and refilled in
     * place. Assigning a new list here would leave the adapter drawing the old one.
     */
    public List<RewardRecord> items = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492900;
    }

    @Override
    public void initView() {
        recyclerView.setEmptyViewById(2131297080);
        recyclerView.setAdapter(adapter = new BidRecordAdapter(BiddingMoreActivity.this));
        adapter.data = items;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.m(this);
    }

    @Override
    public void onInitData() {
        progressDialog.show();
        page = 1;
        ((TaskListPresenter) presenter).loadTasks(25, page);
    }

    /**
     * Replaces the whole list with the results. Both the first load and Q0 request page 1.
     */
    @Override
    public void showTasks(List<RewardRecord> list) {
        progressDialog.cancel();
        items.clear();
        items.addAll(list);
        smartRefreshLayout.e();
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a later page to the end of the list without clearing what is already shown.
     */
    @Override
    public void showPendingTasks(List<RewardRecord> list) {
        items.addAll(list);
        smartRefreshLayout.d();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Q0(h_2 refreshLayout) {
        page = 1;
        ((TaskListPresenter) presenter).loadTasks(25, page);
    }

    /**
     * Page is advanced before the request, so the first call here asks for page 2.
     */
    @Override
    public void w1(h_2 refreshLayout) {
        ((TaskListPresenter) presenter).loadTasks(25, ++page);
    }

    /**
     * A toast is shown only for code 686. Any other error just closes the dialog.
     */
    @Override
    public void onError2(int code, String msg) {
        smartRefreshLayout.e();
        smartRefreshLayout.d();
        progressDialog.cancel();
        if (code == 686) {
            AppUtils.toastError(msg);
        }
    }
}
