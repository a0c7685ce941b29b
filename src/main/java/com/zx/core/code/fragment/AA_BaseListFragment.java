/*
 * Base class for paged list screens. bindViews builds the subclass's adapter, hands it dataList
 * and shows or hides the tips line. initListeners shows the loading dialog and asks for page 1.
 * Pull-to-refresh, load-more and the search key all call requestPage with page size 25, and
 * pageIndex is the state they share: refresh and search reset it to 1, load-more raises it before
 * the request, and onError2 lowers it again after a failed load-more. Subclasses supply the
 * adapter, the tips text and requestPage.
 */
package com.zx.core.code.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.share.KeyValue;
import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.widget.dialog.ProgressDialog;
import app.text.SimpleTextWatcher;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type given to BaseFragment, RA is the adapter type that createAdapter
 * returns, and DATA is the element type of dataList.
 */
public abstract class AA_BaseListFragment<P extends ApiProxy, RA extends BaseRecyclerAdapter, DATA> extends BaseFragment<P> implements OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener, ErrorHandler {
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    @BindView(R.id.search_et)
    public EditText search_et;

    @BindView(R.id.search_layout)
    public LinearLayout search_layout;

    // 空布局
    @BindView(R.id.layout_empty)
    public View layout_empty;

    @BindView(R.id.content_view)
    public LinearLayout content_layout;

    @BindView(R.id.clean_iv)
    public ImageView clean_iv;

    /**
     * Created in bindViews; initListeners and onError2 both call it, so they depend on bindViews
     * having run first.
     */
    public ProgressDialog loadingDialog;

    /**
     * One-based number of the most recently requested page. After the first load and two
     * load-mores it is 3, and a failed third load-more brings it back to 2.
     */
    public int pageIndex = 1;

    /**
     * Passed to the adapter through setData in bindViews.
     */
    public ArrayList<DATA> dataList = new ArrayList<>();

    public RA adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initData() {
        // EventBus rejects registering a class that has no @Subscribe method, and onMsg is this
        // class's one. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The adapter is set in bindViews, so the item-click listener is wired here only if
        // bindViews has already run and createAdapter returned non-null.
        if (adapter != null)
            adapter.listener = this;

        search_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is text. INVISIBLE rather than GONE keeps
                // its space in the layout.
                clean_iv.setVisibility(s != null && s.length() >= 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    requestPage(25, pageIndex);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void bindViews() {
        recyclerView.setEmptyView(layout_empty);
        // Assigning inside the call makes the field and the RecyclerView hold the same adapter.
        recyclerView.setAdapter(adapter = createAdapter());
        if (adapter != null) adapter.setData(dataList);

        loadingDialog = AppUtils.createProgressDialog(getContext());

        CharSequence tips = getTipsText();

        // TextUtils.isEmpty treats null and "" alike, so a subclass returning null from
        // getTipsText hides the tips line.
        if (TextUtils.isEmpty(tips)) {
            tips_tv.setVisibility(View.GONE);
        } else {
            tips_tv.setVisibility(View.VISIBLE);
            tips_tv.setText(tips);
        }
    }

    @Override
    public void initListeners() {
        loadingDialog.setMessage("加载中");
        // In this class only onError2 cancels this dialog.
        loadingDialog.show();
        pageIndex = 1;
        requestPage(25, pageIndex);
    }

    public abstract RA createAdapter();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestPage(25, pageIndex);
    }

    /**
     * Every call in this class passes page size 25 and a one-based page number.
     */
    public abstract void requestPage(int pageSize, int page);

    public abstract CharSequence getTipsText();

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue keyValue) {
    }

    @Override
    public void onError2(int code, String errorMsg) {
        loadingDialog.cancel();
        // A failed load-more gives its page back so the next attempt requests it again.
        if (smartRefreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

        // The no-network toast takes precedence. Otherwise a code of -1 shows nothing and any
        // other code shows the server's message.
        if (!AppUtils.isNetworkConnected(getContext())) AppUtils.showToast("请检查网络哦~~");
        else {
            if (code != -1) AppUtils.showToast(errorMsg);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment moves pageIndex from 1 to 2 before the call, so the request asks for
        // page 2.
        requestPage(25, ++pageIndex);
    }
}
