/*
 * Shows the user's earned-money balance above a paged fund-record list, loading 25 records per
 * request through RecordPresenter. The balance text is refreshed from App.userInfo when a
 * user-update event arrives on the main thread. Pull-to-refresh resets page to 1 and load-more
 * increments it before requesting. The presenter answers through RecordView callbacks:
 * appendRecords replaces the list and showRecords adds to it, each ending the matching
 * SmartRefreshLayout animation. onError2 stops both animations and rolls back a failed load-more
 * page, so the next attempt asks for the same page. onSuccess reports a completed transfer and
 * requests a fresh user update.
 */
package com.zx.core.code.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.adapter.FundRecordAdapter;
import app.model.FundRecord;
import app.record.RecordPresenter;
import app.record.RecordView;
import app.net.proxy.ApiProxy;
import app.share.KeyValue;
import app.text.MsgUtils;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.LoadMoreListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.kuaibang.App;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 資金収支
 */
public class MoneyBalanceActivity extends BaseActivity implements OnRefreshLoadMoreListener, RecordView {
    @BindView(R.id.listView)
    public LoadMoreListView listView;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.balance_tv)
    public TextView balance_tv;

    public static final int DEFAULT_VALUE = 0;

    /**
     * One-based number of the last requested page, shared by refresh, load-more and the error
     * rollback.
     */
    public int page = 1;
    public FundRecordAdapter adapter;

    /**
     * The adapter is handed this list in initView. The callbacks change it in place and then
     * notify, so it must stay the same instance.
     */
    public List<FundRecord> dataList = new ArrayList<FundRecord>();

    @Override
    public void initView() {
        listView.setEmptyView(layout_empty);
        listView.setDividerHeight(0);
        // A ColorStateList with a single empty state set matches every state, so the loading
        // spinner is always tinted colorPrimaryDark.
        listView.getLoadingProgress().setIndeterminateTintList(new ColorStateList(
                new int[][] {new int[0]}, new int[] {getResources().getColor(R.color.colorPrimaryDark)}));
        listView.setAdapter(adapter = new FundRecordAdapter(this));
        adapter.data = dataList;
        balance_tv.setText(App.userInfo.getEarnMoney());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsg(KeyValue data) {
        // Events with any other key are ignored; only this one rewrites the balance text.
        if (data.key == "USER_UPDATE_OK") {
            balance_tv.setText(App.userInfo.getEarnMoney());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_balance;
    }

    @Override
    public ApiProxy createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        ((RecordPresenter)presenter).loadRecords(25, page);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void showRecords(List<FundRecord> list) {
        // Appends without clearing and ends only the load-more animation.
        dataList.addAll(list);
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendRecords(List<FundRecord> list) {
        // Clears first and ends only the refresh animation, so the list then holds exactly the
        // returned rows.
        dataList.clear();
        dataList.addAll(list);
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitData() {
        ((RecordPresenter)presenter).loadRecords(25, page);
        // Posting REQUEST_USER_UPDATE leads, once USER_UPDATE_OK comes back, to onMsg rewriting
        // the balance text.
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    public void onSuccess() {
        progressDialog.cancel();
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        AppUtils.showSuccessToast("已转入赏金余额");
    }

    @Override
    public void onError2(int errno, String errmsg) {
        progressDialog.cancel();
        // Example: load-more moved page from 2 to 3 and failed, so page goes back to 2. A failed
        // refresh leaves page at 1 because it is not above 1.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        AppUtils.showErrorToast(errmsg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        ((RecordPresenter)presenter).loadRecords(25, ++page);
    }
}
