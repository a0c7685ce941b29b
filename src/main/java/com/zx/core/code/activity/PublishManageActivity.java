/*
 * Shows a three-column grid of publishing states, each with an icon, label, count and description.
 * initView builds six fixed PublishState entries, all with a count of 0 and an empty target class
 * path, and hands the list to a StateAdapter. No presenter is used and nothing is loaded later.
 */
package com.zx.core.code.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.StateAdapter;
import app.model.PublishState;
import app.net.proxy.ApiProxy;

import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

public class PublishManageActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public StateAdapter adapter;

    /**
     * Backing list for the grid; the adapter's data field points at this same list after initView.
     */
    public List<PublishState> items = new ArrayList<>();

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_manage;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initView() {
        // Clearing first keeps a repeated initView from doubling the six entries.
        items.clear();
        // Every entry follows the same pattern: icon, state label, count 0, description, and an
        // empty target class path.
        PublishState item = new PublishState();
        item.setIcon(R.mipmap.dsh);
        item.setState("待审核");
        item.setNum(0);
        item.setDepict("等待人工审核");
        item.setTargetClassPath("");
        items.add(item);

        item = new PublishState();
        item.setIcon(R.mipmap.zszz);
        item.setState("展示中");
        item.setNum(0);
        item.setDepict("正在展示的悬赏");
        item.setTargetClassPath("");
        items.add(item);

        item = new PublishState();
        item.setIcon(R.mipmap.ybh);
        item.setState("已暂停");
        item.setNum(0);
        item.setDepict("暂停对外展示");
        item.setTargetClassPath("");
        items.add(item);

        item = new PublishState();
        item.setIcon(R.mipmap.shsb);
        item.setState("审核失败");
        item.setNum(0);
        item.setDepict("悬赏被审核失败");
        item.setTargetClassPath("");
        items.add(item);

        item = new PublishState();
        item.setIcon(R.mipmap.fsxg);
        item.setState("复审相关");
        item.setNum(0);
        item.setDepict("复审/举报");
        item.setTargetClassPath("");
        items.add(item);

        item = new PublishState();
        item.setIcon(R.mipmap.qttk);
        item.setState("其他状态");
        item.setNum(0);
        item.setDepict("未付款、已结束等");
        item.setTargetClassPath("");
        items.add(item);

        // With three columns, the six entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new StateAdapter(this));
        // This assigns the list reference after setAdapter rather than copying it, so later
        // changes to items show up in the adapter's data.
        adapter.data = items;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }
}
