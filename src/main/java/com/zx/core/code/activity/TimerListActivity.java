/*
 * Lists the timers of one task, of type 1 or type 2, in a paged swipe list and lets the user
 * toggle, remove and edit them. The task id and timer type come from the launching intent, and
 * every call to SearchPresenter.loadTimerList uses them with a page size of 25. Pull-to-refresh
 * and the REQUEST_REFRESH_TIMER_LIST event restart at page 1, while scrolling to the end asks for
 * the next page. showResults then replaces or extends timerList, which the adapter shares. State
 * changes go out through updateTimerState, and removals happen in onConfirmed.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.model.TaskSchedule;
import app.share.KeyValue;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.order.search.SearchPresenter;
import app.order.search.SearchView;
import app.util2.AppUtils;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView;

import com.tencent.qcloud.tim.uikit.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zx.core.code.adapter.AA_TimerAdapter;

import java.util.ArrayList;
import java.util.List;

// 计时器列表（定时置顶 / 自动刷新）
public class TimerListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, OnItemMenuClickListener, SearchView {

    /**
     * Page numbers start one above this, so the first page requested is 1.
     */
    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.swipe_menu_recycler_view)
    public SwipeRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the launching intent in initView; -1 there means the extra was absent.
     */
    public Integer taskId;
    public Integer timerType;
    /**
     * Shared by reference with the adapter in onInitData, so changes here show only after a notify
     * call on the adapter.
     */
    public ArrayList<TaskSchedule> timerList = new ArrayList<>();

    public AA_TimerAdapter adapter;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    /**
     * Last page asked for; raised before each load-more request and lowered again when that
     * request fails.
     */
    public int pageIndex = INITIAL_VALUE + 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_list;
    }

    @Override
    public ApiProxy createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            AppUtils.showToast("任务ID异常，请联系管理员。");
            finish();
        }

        timerType = getIntent().getIntExtra("timerType", -1);
        if (timerType == -1) {
            AppUtils.showToast("计时器类型异常，请联系管理员。");
            finish();
        }

        // Any other type keeps the layout's default title.
        if (timerType == 1) {
            title_tv.setText("定时置顶");
        } else if (timerType == 2){
            title_tv.setText("自动刷新");
        }

        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.base_gray_text));

        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeMenuRecyclerView.setLongPressDragEnabled(false);
        swipeMenuRecyclerView.setItemViewSwipeEnabled(false);
        // With auto load-more on, reaching the end of the list calls the listener set in
        // initListener.
        swipeMenuRecyclerView.setAutoLoadMore(true);
        swipeMenuRecyclerView.setLoadMoreView(new DefaultLoadMoreView(this));
        swipeMenuRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            }
        });
    }

    @Override
    public void initListener() {
        swipeMenuRecyclerView.setOnItemMenuClickListener(this);
        swipeMenuRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment comes before the call, so from page 1 the first scroll to the end
                // asks for page 2.
                ++pageIndex;
                ((SearchPresenter) presenter).loadTimerList(taskId, timerType, 25, pageIndex);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 means the next scroll to the end asks for page 2 again.
                pageIndex = INITIAL_VALUE + 1;
                ((SearchPresenter) presenter).loadTimerList(taskId, timerType, 25, pageIndex);
            }
        });
    }

    @Override
    public void onInitData() {
        showLoading("正在加载...");
        // The adapter must exist and hold timerList before the first load, because showResults
        // notifies it.
        adapter = new AA_TimerAdapter(this);
        swipeMenuRecyclerView.setAdapter(adapter);
        adapter.listener = this;
        adapter.data = timerList;

        // The first load asks for page 1 directly, in step with pageIndex.
        pageIndex = INITIAL_VALUE + 1;
        ((SearchPresenter) presenter).loadTimerList(taskId, timerType, 25, 1);
    }

    @Override
    public void showResults(List<TaskSchedule> list, boolean isRefresh) {
        // The dialog opened by showLoading is closed on every result, whether refresh or next
        // page.
        progressDialog.cancel();
        // A refresh replaces the whole list; a next page is appended to it.
        if (isRefresh) {
            timerList.clear();
            timerList.addAll(list);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            timerList.addAll(list);
            boolean dataEmpty = list.size() == 0;
            // A full page of 25 means more may follow; 12 items set hasMore false, and 0 items
            // also set dataEmpty.
            boolean hasMore = list.size() == 25;
            // 结束加载更多，并更新底部加载视图
            // With no more data, the footer swaps its progress view for text. Otherwise it
            // stays INVISIBLE, so it keeps its space.
            swipeMenuRecyclerView.loadMoreFinish(dataEmpty, hasMore);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError2(int state, String message) {
        progressDialog.cancel();
        // Worked case: page 3 fails, pageIndex goes back to 2, and the next scroll asks for 3
        // again; page 1 is never lowered to 0.
        if (state == -2) {
            // 加载更多失败，底部显示错误信息
            // Every failed list load comes as -2, so only a later page is given back.
            if (pageIndex > 1) --pageIndex;
            swipeMenuRecyclerView.loadMoreError(state, message);
        }
        // The network toast can show for any error state, not only -2.
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showToast("网络连接异常~~");
        }
    }

    @Override
    public void showLoading(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onChildClick(View view, String menuDirection, int adapterPosition, Object object) {
        handleMenuAction(menuDirection, adapterPosition, (TaskSchedule) object);
    }

    public void handleMenuAction(String menuDirection, int adapterPosition, TaskSchedule timer) {
        if (menuDirection.equals("switch")) {
            // 0 becomes 1, and any other state becomes 0.
            int state = timer.getState() == 0 ? 1 : 0;
            ((SearchPresenter) presenter).updateTimerState(adapterPosition, timer.getId(), state);
            // The model is changed as soon as the request is sent, without waiting for
            // onConfirmed.
            timer.setState(state);
        }
    }

    // 关闭侧滑菜单，并以状态 2 提交该计时器
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        ((SearchPresenter) presenter).updateTimerState(position, timerList.get(position).getId(), 2);
    }

    @Override
    public void onConfirmed(int position, Integer type) {
        progressDialog.cancel();
        if (type == 2) {
            timerList.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemClick2(int position, Object object) {
        TaskSchedule timerModel = (TaskSchedule) object;
        openAutoRefreshSetting(timerModel);
    }

    /**
     * Only type 2 timers open an editor; the chosen timer goes in the timer extra with request
     * code 658, which the add button also uses.
     */
    public void openAutoRefreshSetting(TaskSchedule timer) {
        if (timerType == 2) {
            Intent intent = new Intent(this, SettingAutoRefreshTimerActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("timer", timer);
            startActivityForResult(intent, 658);
        }
    }

    @Override
    public void onMsg(KeyValue event) {
        super.onMsg(event);
        // A refresh request reloads page 1 and resets pageIndex to match.
        if (event.key == "REQUEST_REFRESH_TIMER_LIST") {
            pageIndex = INITIAL_VALUE + 1;
            ((SearchPresenter) presenter).loadTimerList(taskId, timerType, 25, 1);
        }
    }
}
