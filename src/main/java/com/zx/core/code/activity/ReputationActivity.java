/*
 * Lists eight reputation tiers from a fixed local table and makes no network requests. initView
 * creates the adapter, initListener registers the activity as its listener, and onInitData fills
 * the table and hands it to the adapter. Because initListener and onInitData both dereference
 * adapter, initView must run before them. A child click with the key "button" opens MainActivity
 * and posts an event on the default EventBus.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.share.KeyValue;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.zx.core.code.adapter.AA_ReputationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReputationActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    public static final int defaultValue = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    /**
     * Created in initView and null until then.
     */
    public AA_ReputationAdapter adapter;

    @Override
    public ApiProxy createPresenter() {
        // Returns null because this screen sends no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reputation;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AA_ReputationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.listener = this;
    }

    /**
     * This list backs the adapter directly, because onInitData assigns this same list to
     * adapter.data.
     */
    public List<AA_ReputationAdapter.ReputationItem> levels = new ArrayList<>();

    @Override
    public void onInitData() {
        // Clearing first keeps a repeated onInitData from doubling the eight tiers.
        levels.clear();

        // Tiers are added in ascending order of score, from below 1 to above 100000. The item
        // variable is pointed at a fresh object for each tier, so earlier entries are not
        // overwritten.
        AA_ReputationAdapter.ReputationItem item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_1;
        item.name = "小白用户";
        item.score = "信誉积分<1";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_2;
        item.name = "书童用户";
        item.score = "信誉积分1——100";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_3;
        item.name = "秀才用户";
        item.score = "信誉积分100——1000";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_4;
        item.name = "举人用户";
        item.score = "信誉积分1000——2000";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_5;
        item.name = "进士用户";
        item.score = "信誉积分2000——10000";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_6;
        item.name = "探花用户";
        item.score = "信誉积分10000——50000";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_7;
        item.name = "榜眼用户";
        item.score = "信誉积分50000——100000";
        levels.add(item);
        item = new AA_ReputationAdapter.ReputationItem();
        item.icon = R.mipmap.ic_reputation_level_8;
        item.name = "状元用户";
        item.score = "信誉积分>100000";
        levels.add(item);
        // The adapter receives this list itself rather than a copy, so later changes to levels are
        // visible to it.
        adapter.data = levels;
    }

    public void onRuleClick(){

    }

    @Override
    public void onChildClick(View view, String key, int position, Object data) {
        AA_ReputationAdapter.ReputationItem item = (AA_ReputationAdapter.ReputationItem) data;
        handleAction(key);
    }

    @Override
    public void onItemClick2(int position, Object data) {
        AA_ReputationAdapter.ReputationItem item = (AA_ReputationAdapter.ReputationItem) data;
        onRuleClick();
    }

    public void handleAction(String key) {
        // key must be non-null, because equals is called on it; any key other than "button" does
        // nothing.
        if (key.equals("button")) {
            AppUtils.startActivity(this, MainActivity.class);
            // The event carries the key "REQUEST_MAIN_SWITCH_FRAGMENT" with the value 1, and is
            // posted after startActivity returns.
            org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
        }
    }
}
