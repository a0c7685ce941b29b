/*
 * Shows the invite-reward screen: the current month's activity period, the user's invite figures,
 * config-driven titles and a friend ranking list. bindViews fills the period text, connects the
 * EmptyRecyclerView to an adapter backed by rankList, and asks a lazily built ConfigPresenter to
 * load the "AgentReward" config, while onInfo fills the titles from a JSON object. initListeners
 * asks the RankPresenter2 built in createPresenter for detail and weekly rank with rankType 1, and
 * results come back through onDetailLoaded, onPeriodRank and onRankFailed. Views are found through
 * getCachedView, whose cache onDestroyView empties.
 */
package app.reward.ui;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.adapter.FriendRankAdapter;
import app.net.proxy.ApiProxy;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.RankPresenter2;
import app.rank.model.FriendRankItem;
import app.rank.model.InviteStats;
import app.ranking.view.DetailView;
import app.ranking.view.RankView;
import app.ui.ids.ResourceIds;
import app.ui.base.BaseFragment;
import app.widget.dialog.ProgressDialog;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class InviteRewardFragment extends BaseFragment implements RankView, DetailView {

    /**
     * Maps view ids (boxed Integer keys) to found views; it is created on the first getCachedView
     * call and emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Selects the invite ranking: it is passed to both RankPresenter2 loads, to the reload handler
     * and as the "type" extra for LastIssueRankActivity.
     */
    public final int rankType = 1;
    /**
     * The adapter reads this list directly; updates replace its contents in place rather than the
     * reference, so the adapter keeps seeing them.
     */
    public final List<FriendRankItem> rankList = new ArrayList<>();
    public FriendRankAdapter adapter;
    public ProgressDialog loadingDialog;
    /**
     * Holds the ConfigPresenter until the first getValue in bindViews, which constructs it with
     * this fragment.
     */
    public final Lazy<ConfigPresenter> presenter4$delegate;

    @Override
    public int getLayoutId() {
        // layout resource id
        return R.layout.fragment_invite_reward;
    }

    @Override
    public void bindViews() {
        Calendar calendar = Calendar.getInstance();
        // activity period: first to last day of the current month
        StringBuilder builder = new StringBuilder();
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence +1), and getActualMaximum(5)
        // is the last DAY_OF_MONTH; for April this yields year.4.1-year.4.30.
        String activityTime = builder.append("活动时间：").append(calendar.get(1)).append(".").append(calendar.get(2) + 1).append(".1-").append(calendar.get(1)).append(".").append(calendar.get(2) + 1).append(".").append(calendar.getActualMaximum(5)).toString();
        // Requires the root view to exist, because getCachedView returns null before it does and
        // timeView is then dereferenced.
        TextView timeView = (TextView) this.getCachedView(ResourceIds.activity_time_tv);
        timeView.setText(activityTime);
        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).showLoading();
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) this.getCachedView(ResourceIds.emptyRecyclerView);
        recyclerView.setEmptyView((EmptyView) this.getCachedView(ResourceIds.emptyView));
        FragmentActivity activity = this.getActivity();
        // The adapter is built only while attached to an activity; otherwise setAdapter below
        // receives null.
        if (activity != null) {
            this.adapter = new FriendRankAdapter(activity);
            // Shares rankList by reference, so onPeriodRank only needs notifyDataSetChanged.
            this.adapter.data = this.rankList;
        }

        recyclerView = (EmptyRecyclerView) this.getCachedView(ResourceIds.emptyRecyclerView);
        recyclerView.setAdapter(this.adapter);
        // Created here, so any callback that runs before bindViews sees null; each use below
        // checks for it.
        this.loadingDialog = AppUtils.createProgressDialog(super.context);
        this.presenter4$delegate.getValue().loadConfig("AgentReward");
    }

    @Override
    public void onDetailLoaded(Object userInfo) {
        // Assumes the detail result is an InviteStats, matching the class that initListeners
        // passes to loadDetail.
        InviteStats stats = (InviteStats) userInfo;
        TextView numView = (TextView) this.getCachedView(ResourceIds.invite_num_tv);
        if (numView != null) {
            numView.setText(stats.getMyIntiteCount());
        }

        TextView textView = (TextView) this.getCachedView(ResourceIds.invite_money_tv);
        if (textView != null) {
            textView.setText(stats.getRecentFriendReward());
        }

        textView = (TextView) this.getCachedView(ResourceIds.invite_rank_tv);
        if (textView != null) {
            textView.setText(stats.getDistance());
        }

        // Closes the dialog that onDetailLoading showed.
        ProgressDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onRankLoading() {
        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).showLoading();
    }

    @Override
    public void onRankFailed(int type, int code, String message) {
        // Type 1 shows the error on the EmptyView with its reload option; type 2 closes the
        // loading dialog and toasts the message; other types are ignored.
        switch (type) {
            case 1:
                ((EmptyView) this.getCachedView(ResourceIds.emptyView)).showError(message, true);
                break;
            case 2:
                ProgressDialog dialog = this.loadingDialog;
                if (dialog != null) {
                    dialog.cancel();
                }

                AppUtils.showToast(message);
        }

    }

    @Override
    public void onPeriodRank(String period, List list) {
        // Clears and then refills the shared list so the adapter's reference stays valid; a null
        // list would throw in addAll, and the empty message is set after every update, whatever
        // the list size.
        this.rankList.clear();
        this.rankList.addAll(list);
        RecyclerView.Adapter rankAdapter = this.adapter;
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }

        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).showEmpty("暂无排行数据");
    }

    @Override
    public void onRankEmpty() {
    }

    @Override
    public void onRankSuccess() {
    }

    @Override
    public void onDetailLoading() {
        ProgressDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void onInfo(JSONObject info) {
        // A null config leaves every title view unchanged; a missing key gives null from
        // getString.
        if (info != null) {
            TextView titleView = (TextView) this.getCachedView(ResourceIds.reward_title_tv);
            if (titleView != null) {
                titleView.setText(info.getString("title"));
            }

            TextView textView = (TextView) this.getCachedView(ResourceIds.invite_money_title_tv);
            if (textView != null) {
                textView.setText(info.getString("currentAgentReward"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.invite_rank_title_tv);
            if (textView != null) {
                textView.setText(info.getString("currentRank"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.banner_tv);
            if (textView != null) {
                textView.setText(info.getString("banner"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.colRank_tv);
            if (textView != null) {
                textView.setText(info.getString("colRank"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.colMoney_tv);
            if (textView != null) {
                textView.setText(info.getString("colMoney"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.colReward_tv);
            if (textView != null) {
                textView.setText(info.getString("colReward"));
            }

        }
    }

    @Override
    public void onList(JSONArray list) {
    }

    @Override
    public void onError2(int code, String message) {
    }

    @Override
    public ApiProxy createPresenter() {
        // initData and initListeners cast the inherited presenter to RankPresenter2, the type
        // built here.
        return new RankPresenter2<>(this);
    }

    @Override
    public void initData() {
        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            // Reload asks only for the weekly rank again, not the detail figures.
            @Override
            public final void onReloadClick(EmptyView view) {
                ((RankPresenter2) InviteRewardFragment.this.presenter).loadWeeklyRank(InviteRewardFragment.this.rankType, FriendRankItem.class);
            }
        });
        ((TextView) this.getCachedView(ResourceIds.now_make_money_tv)).setOnClickListener(new InviteRewardClickListener(0, this));
        ((TextView) this.getCachedView(ResourceIds.last_rank_tv)).setOnClickListener(new InviteRewardClickListener(1, this));
    }

    /**
     * Requests detail as InviteStats and weekly rank as FriendRankItem for rankType 1;
     * onDetailLoaded casts to the same class.
     */
    @Override
    public void initListeners() {
        ((RankPresenter2) this.presenter).loadDetail(this.rankType, InviteStats.class);
        ((RankPresenter2) this.presenter).loadWeeklyRank(this.rankType, FriendRankItem.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy, so a recreated view is looked up
        // afresh.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Finds a view by id in the fragment's root view and caches the lookup.
    public View getCachedView(int id) {
        // A null root returns null without caching; a null from findViewById is cached, but since
        // get then yields null it is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public InviteRewardFragment() {
        super();
        // Deferred so the ConfigPresenter is built only when bindViews first needs it.
        this.presenter4$delegate = AppUtils.lazy(new Function0<ConfigPresenter>() {
            @Override
            public final ConfigPresenter invoke() {
                return new ConfigPresenter(InviteRewardFragment.this);
            }
        });
    }
}
