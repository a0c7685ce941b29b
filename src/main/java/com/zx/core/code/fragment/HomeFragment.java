/*
 * Runs the home tab. RecordsPresenter loads banners and red-packet details, loadNotices fetches
 * announcements for the TextSwitcher, and a three-second Rx interval drives the switcher.
 * ListPresenter fills two lists, each with its own TaskAdapter and page counter: a later page
 * moves the counter only when it brings rows, and a page shorter than PAGE_SIZE ends paging.
 * rapidCheckSelected decides which list pull-down and load-more act on. SwipeRefreshLayout handles
 * pull-down only while the app bar is fully open, and SmartRefreshLayout handles paging only.
 * onDestroy disposes the ticker and leaves UnReadManager, undoing what initData set up.
 */
package com.zx.core.code.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.handlers.BannerClickListener;
import app.home.handlers.BannerImageLoader;
import app.home.handlers.BannerTickConsumer;
import app.home.handlers.ItemDetailClickListener;
import app.home.handlers.RapidCheckDismissListener;
import app.home.handlers.SwitchToMainClickListener;
import app.home.handlers.WaitingActionClickListener;
import app.model.AnnouncementItem;
import app.model.RecommendedTask;
import app.model.RedPackDetail;
import app.mvp.records.RecordsCallback;
import app.mvp.records.RecordsPresenter;
import app.mvp.records.RecordsView;
import app.net.api.TaskApi;
import app.presenter.common.ListPresenter;
import app.ranking.view.PagedListView;
import app.share.AppHelper;
import app.share.TextUtil;
import app.tag.ui.OptionDialog;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.tencent.qcloud.tim.uikit.Observer;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.youth.banner.Banner;
import com.zx.core.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The home tab: banners, the announcement switcher, the entry cards (wired by
 * HomeFragment_ViewBinding) and two task lists under one pair of tabs, recommended
 * (task/v2/homeList) and fast review (task/v2/fastList). Pull down reloads everything, the list
 * footer pages the shown list.
 */
public class HomeFragment extends BaseFragment<RecordsPresenter> implements RecordsView, PagedListView,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener, Observer {
    /**
     * Page size for both task lists and the notice request; for example a page of 7 rows is short
     * of 10 and ends paging for that list.
     */
    public static final int PAGE_SIZE = 10;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AppBarLayout appBarLayout;
    public TextSwitcher textSwitcher;
    public EmptyRecyclerView recommendListView;
    public EmptyRecyclerView quickReviewListView;
    public ImageView recommendIv;
    public TextView recommendTv;
    public LinearLayout recommendLl;
    public ImageView rapidlyCheckIv;
    public TextView rapidlyCheckTv;
    public LinearLayout rapidlyCheckLl;
    public TextView unreadTv;
    public FrameLayout msgView;
    public View recommendLine;
    public View rapidlyCheckLine;
    public Banner home_banner;
    public ImageView newcomer_iv;
    public ImageView tag_iv;
    public ImageView what_iv;
    public SmartRefreshLayout smartRefreshLayout;
    public View gameMoney;

    /**
     * Created in bindViews; showLoading opens it and finishLoading closes it.
     */
    public ProgressDialog loadingDialog;
    /** Loads the two task lists (UserApi); the base presenter loads banners, notices and red packets. */
    public ListPresenter listPresenter;
    public TaskAdapter recommendAdapter;
    public TaskAdapter quickReviewAdapter;
    /** Banner records of task/banner/list, read by BannerClickListener. */
    public List<JSONObject> bannerList = new ArrayList<>();
    /** Announcements the switcher cycles through; unusedCount is the one shown now. */
    public List<AnnouncementItem> noticeList = new ArrayList<>();
    public int unusedCount = 0;
    /**
     * True while the fast-review tab is shown; refresh, load-more and switchTab read it to pick
     * the list, adapter and page counter.
     */
    public boolean rapidCheckSelected = false;
    /**
     * Last page shown for each list. Load-more asks for page + 1, and loadFirstPage resets the
     * shown list's counter to 1.
     */
    public int recommendPage = 1;
    public int quickReviewPage = 1;
    /**
     * Kept so onDestroy can stop the interval; otherwise ticks would keep reaching a destroyed
     * fragment.
     */
    public Disposable noticeTicker;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public RecordsPresenter createPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    public void bindViews() {
        // Made before any request starts, because showLoading uses it without a null check.
        loadingDialog = AppUtils.createProgressDialog(getContext());
        listPresenter = new ListPresenter(this);

        // Each list has its own adapter and its own LinearLayoutManager, since a layout manager
        // can be attached to only one RecyclerView at a time.
        recommendAdapter = new TaskAdapter(this);
        recommendListView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendListView.setAdapter(recommendAdapter);
        quickReviewAdapter = new TaskAdapter(this);
        quickReviewListView.setLayoutManager(new LinearLayoutManager(getContext()));
        quickReviewListView.setAdapter(quickReviewAdapter);

        home_banner.setImageLoader(new BannerImageLoader(this));
        home_banner.setOnBannerClickListener(new BannerClickListener(this));

        // The factory must be set before any setCurrentText call, because the switcher builds its
        // two child TextViews from it; each child is one ellipsized line filling the switcher.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return textView;
            }
        });
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // SmartRefreshLayout's own pull-down is turned off so that pull-down belongs to
        // SwipeRefreshLayout, leaving SmartRefreshLayout only the load-more footer.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        // UnReadManager calls update when unread counts change; unregistered in onDestroy.
        UnReadManager.getInstance().register(this);
        // Paints the badge from the current counts rather than waiting for the first change.
        updateUnreadBadge();
        // The switcher shows the next announcement every 3 seconds (BannerTickConsumer).
        noticeTicker = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerTickConsumer(this));
    }

    @Override
    public void initListeners() {
        presenter.loadRecords();
        loadNotices();
        // StartActivity preloads the first page of recommended tasks; show it instead of asking again.
        if (AppUtils.items != null) {
            // firstPage is true, so recommendPage stays 1 and the next load-more asks for page 2;
            // the copy keeps the preloaded list apart from what the adapter holds.
            onListLoaded(new ArrayList<RecommendedTask>(AppUtils.items), true);
        } else {
            listPresenter.loadMoreList(1, PAGE_SIZE);
        }
        // reload is false because the recommended first page is already shown or requested above;
        // rapidCheckSelected becomes false, so no fast-review tip appears.
        switchTab(recommendLl, false);
    }

    public void loadNotices() {
        // Page size and page number go in the order the API takes them; the answer is handled
        // through RecordsCallback on the same presenter.
        AppUtils.subscribe(((TaskApi) presenter.model).getSystemNotices(PAGE_SIZE, 1), new RecordsCallback(presenter));
    }

    /**
     * Shows the list of the tapped tab (recommendLl or rapidlyCheckLl). With reload set, the first
     * page of that list is requested again. The first switch to fast review explains it once.
     */
    public void switchTab(LinearLayout tab, boolean reload) {
        // Compared by identity: any tab other than rapidlyCheckLl selects the recommended list.
        rapidCheckSelected = tab == rapidlyCheckLl;
        recommendLl.setSelected(!rapidCheckSelected);
        recommendIv.setSelected(!rapidCheckSelected);
        recommendTv.setSelected(!rapidCheckSelected);
        // Underlines use INVISIBLE so the tab row keeps its height, while the lists use GONE so
        // only the shown list takes space.
        recommendLine.setVisibility(rapidCheckSelected ? View.INVISIBLE : View.VISIBLE);
        recommendListView.setVisibility(rapidCheckSelected ? View.GONE : View.VISIBLE);
        rapidlyCheckLl.setSelected(rapidCheckSelected);
        rapidlyCheckIv.setSelected(rapidCheckSelected);
        rapidlyCheckTv.setSelected(rapidCheckSelected);
        rapidlyCheckLine.setVisibility(rapidCheckSelected ? View.VISIBLE : View.INVISIBLE);
        quickReviewListView.setVisibility(rapidCheckSelected ? View.VISIBLE : View.GONE);
        // The no-more state may have been set by the other list's last short page, so it is
        // cleared on every switch.
        smartRefreshLayout.setNoMoreData(false);
        if (reload) {
            loadFirstPage();
        }
        // The preference defaults to true, so the tip shows on every switch to fast review until
        // false is stored; the cast unboxes the stored Boolean.
        if (rapidCheckSelected && (boolean) AppUtils.getPreference(BaseApplication.instance, "SP_RAPIDLY_CHECK_TIPS", true)) {
            OptionDialog dialog = new OptionDialog(getContext());
            dialog.titleTv.setText("极速快审");
            dialog.messageTv.setText("早上08:00-晚上23:00期间提交的单子不会超过1个小时审核，超时自动通过，其余报名时间超时不会计入。");
            dialog.setRowVisibility(1, View.GONE);
            // Either button stores that the tip was seen, so one is enough.
            dialog.confirmTv.setText("我知道了");
            dialog.cancelTv.setVisibility(View.GONE);
            dialog.listener = new RapidCheckDismissListener(this, dialog);
            dialog.show();
        }
    }

    /** The first page of the list shown now. */
    public void loadFirstPage() {
        // The counter is reset before the request so that a load-more after it asks for page 2 of
        // the same list.
        if (rapidCheckSelected) {
            quickReviewPage = 1;
            listPresenter.loadList(1, PAGE_SIZE);
        } else {
            recommendPage = 1;
            listPresenter.loadMoreList(1, PAGE_SIZE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads banners, notices and page 1 of the shown list only; the hidden list
        // keeps its rows and page counter.
        smartRefreshLayout.setNoMoreData(false);
        presenter.loadRecords();
        loadNotices();
        loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // For example with recommendPage 3 this asks for page 4; the counter moves only when that
        // page arrives with rows.
        if (rapidCheckSelected) {
            listPresenter.loadList(quickReviewPage + 1, PAGE_SIZE);
        } else {
            listPresenter.loadMoreList(recommendPage + 1, PAGE_SIZE);
        }
    }

    /** Pull to refresh only while the header is fully open, so scrolling the list up is not taken as a pull. */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded and goes negative as it
        // collapses.
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    /** Recommended tasks (task/v2/homeList); firstPage replaces the list, later pages extend it. */
    @Override
    public void onListLoaded(List<? extends RecommendedTask> list, boolean firstPage) {
        // A first page leaves the counter where loadFirstPage put it, at 1. A later page with rows
        // advances it, for example from 1 to 2. An empty later page leaves it, so the next
        // load-more asks for the same page again.
        if (!firstPage && !list.isEmpty()) {
            recommendPage++;
        }
        showPage(recommendAdapter, list, firstPage);
    }

    /** Fast-review tasks (task/v2/fastList), paged like onListLoaded. */
    @Override
    public void onMoreLoaded(List<? extends RecommendedTask> list, boolean firstPage) {
        if (!firstPage && !list.isEmpty()) {
            quickReviewPage++;
        }
        showPage(quickReviewAdapter, list, firstPage);
    }

    public void showPage(TaskAdapter adapter, List<? extends RecommendedTask> list, boolean firstPage) {
        // Closes every loading indicator before the rows change, whichever request answered.
        finishLoading();
        if (firstPage) {
            // A first page replaces the rows, and later pages append to them.
            adapter.tasks.clear();
        }
        adapter.tasks.addAll(list);
        adapter.notifyDataSetChanged();
        // For example 7 rows on a page of 10 end paging until switchTab or onRefresh clears the
        // no-more state; an empty first page ends it too.
        if (list.size() < PAGE_SIZE) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void finishLoading() {
        // Each part is null-checked because answers can arrive before the views are set.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /** Banner records; an empty answer leaves the banner empty. */
    @Override
    public void showRecords(List<JSONObject> records) {
        // A null answer becomes an empty list so the banner is never given null.
        bannerList = records != null ? records : new ArrayList<JSONObject>();
        if (home_banner != null) {
            home_banner.setImages(bannerList);
            home_banner.start();
        }
    }

    /** The published announcements for the switcher; the first one shows at once. */
    @Override
    public void showPendingRecords(List<AnnouncementItem> pending) {
        // pending must not be null, since isEmpty is called on it below.
        noticeList = pending;
        // A new list restarts the cycle at its first item.
        unusedCount = 0;
        if (textSwitcher != null) {
            // An empty list clears the switcher so no stale announcement remains.
            textSwitcher.setCurrentText(noticeList.isEmpty() ? "" : noticeList.get(0).getMessage());
        }
    }

    @Override
    public void showLoading(String text) {
        loadingDialog.withMessage(text).show();
    }

    /** The red packet of a task (WaitingActionClickListener) opens in its own screen. */
    @Override
    public void showDetail(RedPackDetail detail) {
        // Also closes the loading dialog opened for the red-packet request.
        finishLoading();
        AppHelper.openRedPackDetail(getContext(), detail);
    }

    @Override
    public void onError2(int code, String msg) {
        finishLoading();
        AppUtils.showToast(msg);
    }

    /** Unread notices of the message centre (tasks, reviews, reports), on the message button. */
    @Override
    public void update(int type, Object data) {
        // type and data are ignored; any change recomputes the whole badge.
        updateUnreadBadge();
    }

    public void updateUnreadBadge() {
        // UnReadManager may call back before the badge view is set.
        if (unreadTv == null) {
            return;
        }
        UnReadManager manager = UnReadManager.getInstance();
        // Three unread counts are added. For example 60 + 30 + 15 = 105 is shown as "99", and 0
        // hides the badge.
        int unread = manager.getUnreadTask() + manager.getUncheck() + manager.getUnreadReport();
        unreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadTv.setText(unread > 99 ? "99" : String.valueOf(unread));
    }

    @Override
    public void onDestroy() {
        if (noticeTicker != null) {
            // Disposing stops the interval; the field is cleared so the ended subscription is not
            // kept.
            noticeTicker.dispose();
            noticeTicker = null;
        }
        // Matches the registration in initData.
        UnReadManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Rows of one task list (item_user_rank) and a last row that leads to the task hall. A row
     * opens the task; its red-packet mark asks for the task's red packet.
     */
    public static class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_TASK = 0;
        public static final int TYPE_MORE = 1;

        public final HomeFragment homeFragment;
        public final Context context;
        /**
         * Owned by the adapter: showPage clears and fills it, and position indexes into it.
         */
        public final List<RecommendedTask> tasks = new ArrayList<>();

        public TaskAdapter(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
            this.context = homeFragment.getContext();
        }

        @Override
        public int getItemCount() {
            // For example 10 tasks give 11 rows, the last being the hall link; an empty list gives
            // 0 rows, so the link never shows alone.
            return tasks.isEmpty() ? 0 : tasks.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The one position equal to tasks.size() is the footer.
            return position < tasks.size() ? TYPE_TASK : TYPE_MORE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_MORE) {
                TextView more = new TextView(context);
                more.setText("去大厅看更多悬赏 >");
                more.setGravity(Gravity.CENTER);
                // 12 dp in pixels; for example at density 3 the padding is 36 px.
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                more.setPadding(padding, padding, padding, padding);
                more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setOnClickListener(new SwitchToMainClickListener(this));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(more) {
                };
            }
            return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_user_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The footer is fully set up when created, so there is nothing to bind.
            if (!(viewHolder instanceof TaskHolder)) {
                return;
            }
            TaskHolder holder = (TaskHolder) viewHolder;
            RecommendedTask task = tasks.get(position);
            Glide.with(context).load(task.getAvatar()).into(holder.avatar);
            holder.title.setText(task.getTitle());
            holder.name.setText(task.getName());
            holder.category.setText(TextUtil.getCategoryName(task.getCategoryId()));
            holder.success.setText(String.format("%s人已赚", task.getSuccess()));
            holder.stock.setText(String.format("剩余%s个", task.getCurrentStock()));
            // No money gives an empty label; otherwise it reads "+" followed by the formatted
            // amount and "元".
            holder.money.setText(task.getMoney() == null ? "" : "+" + TextUtil.formatMoney(task.getMoney()) + "元");
            holder.recommend.setVisibility(task.isRecommend() ? View.VISIBLE : View.GONE);
            holder.audit.setVisibility(task.getAuditFast() == 1 ? View.VISIBLE : View.GONE);
            // This list never shows the credit and VIP marks.
            holder.credit.setVisibility(View.GONE);
            holder.vip.setVisibility(View.GONE);
            // Rows are recycled, so both branches set the mark's visibility and listener;
            // otherwise a reused row would keep the previous task's red-packet tap.
            if (task.getRedPacket() == 1) {
                holder.redPacket.setVisibility(View.VISIBLE);
                holder.redPacket.setOnClickListener(new WaitingActionClickListener(this, task));
            } else {
                holder.redPacket.setVisibility(View.GONE);
                holder.redPacket.setOnClickListener(null);
            }
            // A new listener on each bind ties the tap to the task now in this row.
            holder.itemView.setOnClickListener(new ItemDetailClickListener(this, task));
        }

        /**
         * Holds the item_user_rank views found once per row, so binding does not look them up
         * again.
         */
        public static class TaskHolder extends RecyclerView.ViewHolder {
            public final ImageView avatar;
            public final TextView title;
            public final TextView success;
            public final TextView stock;
            public final TextView money;
            public final TextView category;
            public final TextView name;
            public final View credit;
            public final View recommend;
            public final View audit;
            public final ImageView vip;
            public final ImageView redPacket;

            public TaskHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.user_avatar);
                title = itemView.findViewById(R.id.task_title);
                success = itemView.findViewById(R.id.task_success);
                stock = itemView.findViewById(R.id.touti_number);
                money = itemView.findViewById(R.id.task_money);
                category = itemView.findViewById(R.id.task_ctg);
                name = itemView.findViewById(R.id.user_name);
                credit = itemView.findViewById(R.id.credit_status);
                recommend = itemView.findViewById(R.id.recommend_status);
                audit = itemView.findViewById(R.id.audit_status);
                vip = itemView.findViewById(R.id.user_vip);
                redPacket = itemView.findViewById(R.id.user_red_pack);
            }
        }
    }
}
