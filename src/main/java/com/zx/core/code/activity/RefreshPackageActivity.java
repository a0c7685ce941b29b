/*
 * Lets the user pick one of eight fixed refresh packages from a four-column grid and buy it.
 * initView builds the MoneyItem list and gives it to the UsageAdapter; item clicks only move
 * adapter.selectedPosition, and the buy button, wired in the view binding, reads the package at
 * that position and sends the request through the DetailPresenter. showLoading, showResult and
 * onError2 are the presenter's callbacks around that request and share progressDialog3. After a
 * purchase succeeds a user-update request is posted on EventBus, and an incoming update message
 * makes onAfterInit reread the remaining count into num_tv.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.UsageAdapter;
import app.model.MoneyItem;
import app.mvp.detail.DetailPresenter;
import app.mvp.detail.DetailView;
import app.share.AppHelper;
import app.share.KeyValue;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.net.api.ApiPresenter;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefreshPackageActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, DetailView
{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.depict_tv)
    public TextView depict_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;

    /**
     * Created in initView; showLoading, showResult and onError2 use it, so they depend on initView
     * having run first.
     */
    public ProgressDialog progressDialog3;
    /**
     * The buy handler indexes this list with adapter.selectedPosition, so its order must match the
     * order of the grid cells.
     */
    public List<MoneyItem> packages=new ArrayList<>();
    public UsageAdapter adapter;


    @Override
    public ApiPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initView() {
        depict_tv.setText("刷新包购买后不支持退订，请确定后购买。会员每日刷新首次免费，不消耗次数。");
        // Four columns, so the eight packages fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setAdapter(adapter=new UsageAdapter(this));

        // Clearing first keeps a second run of initView from doubling the list to sixteen items.
        packages.clear();
        MoneyItem packages1=new MoneyItem(10,new BigDecimal(5));
        MoneyItem packages2=new MoneyItem(25,new BigDecimal(10));
        MoneyItem packages3=new MoneyItem(68,new BigDecimal(25));
        MoneyItem packages4=new MoneyItem(148,new BigDecimal(50));
        MoneyItem packages5=new MoneyItem(318,new BigDecimal(100));
        MoneyItem packages6=new MoneyItem(688,new BigDecimal(200));
        MoneyItem packages7=new MoneyItem(1088,new BigDecimal(300));
        MoneyItem packages8=new MoneyItem(1888,new BigDecimal(500));

        packages.add(packages1);
        packages.add(packages2);
        packages.add(packages3);
        packages.add(packages4);
        packages.add(packages5);
        packages.add(packages6);
        packages.add(packages7);
        packages.add(packages8);

        // The adapter draws this same list object.
        adapter.data=packages;
        progressDialog3= AppUtils.createProgressDialog(this);
    }

    @Override
    public void initListener() {
        // Set here rather than in initView; the adapter must already exist, which initView
        // ensures.
        adapter.listener=this;
    }

    /**
     * Only stores the selection and redraws so the adapter can mark it; nothing is bought here.
     */
    public void onItemClick(int pos) {
        adapter.selectedPosition=pos;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_package;
    }

    @Override
    public void onAfterInit() {
        // Reads the count from the app-wide user info each time, so it reflects the latest update
        // applied there.
        num_tv.setText(App.userInfo.getPayFlushCount()+"次");
    }

    @Override
    public void showLoading() {
        progressDialog3.show();
    }

    // Purchases are started from the buy button, not from an item's child view.
    public void onItemBuyClick() {
    }

    @Override
    public void onError2(int code, String msg){
        progressDialog3.cancel();
        // Code 1110 gets its own path, a toast and a jump to the recharge screen opened with 2,
        // null and true; any other code shows the server message after a fixed prefix.
        if(code==1110){
            AppUtils.showErrorToast("余额不足，请充值！");
            AppHelper.openRecharge(this,2,null,true);
        }else AppUtils.showErrorToast("失败："+msg);
    }

    @Override
    public void showResult() {
        // onMsg later reruns onAfterInit when the USER_UPDATE_OK key arrives, which refreshes
        // num_tv after a purchase.
        MsgUtils.post("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        progressDialog3.cancel();
        AppUtils.showSuccessToast("购买成功！");
    }

    /**
     * Selection needs only the position, so this just forwards it to onItemClick.
     */
    @Override
    public void onItemClick2(int pos, Object obj) {
        MoneyItem item= (MoneyItem)obj;
        onItemClick( pos);
    }

    /**
     * Forwards to onItemBuyClick, which is empty, so child-view taps do nothing.
     */
    @Override
    public void onChildClick(View view, String tag, int pos, Object obj) {
        MoneyItem item= (MoneyItem)obj;
        onItemBuyClick();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so setting num_tv from here is allowed.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue msg) {
        if (msg.key == "USER_UPDATE_OK") {
            onAfterInit();
        }
    }

    @Override
    public void onInitData() {

    }

}
