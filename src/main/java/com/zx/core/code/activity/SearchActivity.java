/*
 * Searches tasks by the trimmed text of the search box and shows them in a list with
 * pull-to-refresh and load-more. On start a config request for "TaskSearch" fills the tip text and
 * the empty-list tip. search() sends the text, a page size of 25 and the current page through the
 * ResultPresenter, and the outcome comes back through showResults, showMoreResults or onError2.
 * The page field is shared state: refresh, the keyboard search action and the search button in the
 * view binding set it to 1, load-more raises it, and a failed later page lowers it again.
 */
package com.zx.core.code.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.adapter.UserRankAdapter;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.model.RecommendedTask;
import app.net.api.TaskApi;
import app.results.ResultCallback;
import app.results.ResultPresenter;
import app.results.ResultView;
import app.share.AppHelper;
import app.text.SimpleTextWatcher;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements ResultView {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.search_et)
    public EditText searchEt;
    @BindView(R.id.clean_iv)
    public ImageView clean_iv;

    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    /**
     * Reads the items list below directly, so the list is changed in place and followed by
     * notifyDataSetChanged.
     */
    public UserRankAdapter adapter;
    public String tips;
    /**
     * Null until the config answer arrives or when the config lacks the key; onError2 then uses
     * its fixed text.
     */
    public String emptyListTips;
    /**
     * 1-based page number sent with the next search.
     */
    public int page = 1;

    public List<RecommendedTask> items = new ArrayList<>();

    /**
     * Only onInfo acts; the list and error callbacks do nothing here.
     */
    public ConfigPresenter presenter7 = new ConfigPresenter(new DetailView() {
        @Override
        public void onList(JSONArray arr) {

        }

        @Override
        public void onInfo(JSONObject jsonObject) {
            // A missing key gives null from getString, which the lines below handle.
            tips=jsonObject.getString("tips");
            emptyListTips=jsonObject.getString("emptyListTips");
            // A null tip shows as empty text rather than "null".
            tips_tv.setText(tips==null?"":tips);
        }

        @Override
        public void onError2(int state, String message) {

        }
    });



    @Override
    public void onInitData() {
        presenter7.loadConfig("TaskSearch");
    }

    /**
     * Reads page at call time, so callers must set page before calling.
     */
    public final void search() {
        String content = AppHelper.getTextOrDefault(searchEt, "").trim();
        // The presenter is the ResultPresenter made in createPresenter, so this cast holds.
        ResultPresenter resultPresenter = (ResultPresenter) presenter;
        // The page is copied so the callback learns which page this request asked for.
        int page = this.page;
        ErrorHandler view = resultPresenter.view;
        // The view is this activity, so showWarning opens the progress dialog; it is skipped if
        // the presenter has no view.
        if (view != null) {
            ((ResultView) view).showWarning("正在搜索...");
        }
        AppUtils.subscribe(((TaskApi) resultPresenter.model).searchTasks(content, 25, page),
                new ResultCallback(resultPresenter, page));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Dark status bar icons for this screen's light background.
        setStatusBarDark(true);
        // 列表
        recyclerView.setEmptyViewById(R.id.layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new UserRankAdapter(this));
        // The adapter shares this same list object, so clear and addAll on items change what it
        // shows once notified.
        adapter.data = items;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                search();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example page 2 becomes 3 here; if page 3 fails, onError2 turns it back to 2.
                page++;
                search();
            }
        });

        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the box does not
                // resize while typing.
                clean_iv.setVisibility((s != null && s.length() >= 1) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // 监听回车搜索
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    search();
                    return true;
                }
                return false;
            }
        });

        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position, Object t) {
                RecommendedTask info = (RecommendedTask) t;
                // Each row is a RecommendedTask; its id opens the task detail screen.
                AppHelper.openTaskDetailsForEdit(SearchActivity.this, info.getId(), null);
            }

            @Override
            public void onChildClick(View view, String tag, int position, Object data) {
                RecommendedTask info = (RecommendedTask) data;
            }
        };
    }

    @Override
    public void showWarning(String msg) {
        // The shared progress dialog is reused as the searching indicator.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public ApiProxy createPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    public void showResults(List<RecommendedTask> results) {
        // Ends a pull-to-refresh and hides the tip, then replaces the whole list with the first
        // page.
        smartRefreshLayout.finishRefresh();
        progressDialog.cancel();
        tips_tv.setVisibility(View.GONE);
        items.clear();
        items.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreResults(List<RecommendedTask> results) {
        // Ends load-more and appends the page after the items already shown.
        smartRefreshLayout.finishLoadMore();
        progressDialog.cancel();
        items.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError2(int state, String message) {
        // Both finish calls run because the failed request may have come from either refresh or
        // load-more.
        progressDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // State -88 puts the empty-list tip in tips_tv instead of a toast. The fixed text is used
        // when the config gave no emptyListTips. An empty first page empties the list and shows
        // the tip, which results hide again.
        if (state == -88) {
            // On a later page the shown items stay; only the tip text changes, and the tip stays
            // hidden if results had hidden it.
            if (page == 1) {
                items.clear();
                adapter.notifyDataSetChanged();
                tips_tv.setVisibility(View.VISIBLE);
            }
            if (this.emptyListTips!=null) {
                tips_tv.setText(this.emptyListTips);
            } else {
                tips_tv.setText("暂时没有找到哦~");
            }
        } else {
            // Any other failure state is shown to the user as a toast with the server message.
            AppUtils.showToast(message);
        }
        // A failed later page is requested again on the next load-more.
        if (page > 1) {
            page--;
        }
    }
}
