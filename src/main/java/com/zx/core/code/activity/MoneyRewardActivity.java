/*
 * Shows the user's pay-money balance above a paged fund-record list, loaded 25 at a time through
 * RecordListPresenter. onInitData only posts REQUEST_USER_UPDATE. When a USER_UPDATE_OK event
 * reaches onMsg on the main thread, onAfterInit writes the balance and reloads page 1, so each
 * such event also reloads the list. Refresh resets page to 1 and load-more pre-increments it.
 * refreshRecords replaces the list, showRecords appends to it, and onError2 rolls the page back.
 */
package com.zx.core.code.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.adapter.FundRecordAdapter;
import app.model.FundRecord;
import app.records.list.RecordListPresenter;
import app.records.list.RecordListView;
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
 * 悬赏记录
 */
public class MoneyRewardActivity extends BaseActivity implements OnRefreshLoadMoreListener, RecordListView {
    @BindView(R.id.listView)
    public LoadMoreListView listView;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.balance_tv)
    public TextView balance_tv;

    /**
     * One-based index of the last requested page.
     */
    public int page = 1;
    public FundRecordAdapter adapter;

    /**
     * Shared with the adapter by reference in initView, so the callbacks change it in place before
     * notifying.
     */
    public List<FundRecord> dataList = new ArrayList<FundRecord>();

    @Override
    public void initView() {
        listView.setEmptyView(layout_empty);
        listView.setDividerHeight(0);
        listView.getLoadingProgress().setIndeterminateTintList(new ColorStateList(
                new int[][]{new int[0]}, new int[]{getResources().getColor(R.color.colorPrimaryDark)}));
        listView.setAdapter(adapter = new FundRecordAdapter(this));
        adapter.data = dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_reward;
    }

    @Override
    public ApiProxy createPresenter() {
        return new RecordListPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        ((RecordListPresenter)presenter).loadRecords(25, page);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onAfterInit() {
        // Reads the pay balance from App.userInfo, whereas MoneyBalanceActivity shows the earned
        // balance.
        balance_tv.setText(App.userInfo.getPayMoney());

        // Resets paging so a reload after a user update starts again from the first page.
        page = 1;
        ((RecordListPresenter)presenter).loadRecords(25, page);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void showRecords(List<FundRecord> list) {
        // Appends to the current rows and ends only the load-more animation.
        dataList.addAll(list);
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshRecords(List<FundRecord> list) {
        // Replaces every row and ends only the refresh animation.
        dataList.clear();
        dataList.addAll(list);
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitData() {
        // Requests no records itself; the load in onAfterInit runs when onMsg sees USER_UPDATE_OK.
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsg(KeyValue data) {
        // Events with any other key are ignored.
        if (data.key == "USER_UPDATE_OK") {
            onAfterInit();
        }
    }

    @Override
    public void onError2(int errno, String errmsg) {
        AppUtils.showErrorToast(errmsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: load-more raised page from 3 to 4 and failed, so page returns to 3. A refresh
        // has already set page to 1, so nothing is rolled back after it.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        ((RecordListPresenter)presenter).loadRecords(25, ++page);
    }
}
