/*
 * Shows a ranked list of FriendRankItem rows with column headings taken from a config. The rows
 * come from the RankPresenter that createPresenter returns, and the headings from a
 * ConfigPresenter built lazily with the key "OldAgentReward". Through its LoadableView and
 * DetailView callbacks, the fragment updates its views: onLoadStart and onError2 switch the empty
 * view, onDataLoaded refills rankItems and the period label, and onInfo fills the heading texts.
 * Every view is reached through getCachedView, whose cache onDestroyView empties.
 */
package app.reward.ui2;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.adapter.FriendRankAdapter;
import app.rank.model.FriendRankItem;
import app.rank.model.RankPeriodData;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.RankPresenter;
import app.ranking.view.DetailView;
import app.ranking.view.LoadableView;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;
import app.ui.ids.ResourceIds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AgentRewardFragment extends BaseFragment implements LoadableView<FriendRankItem>, DetailView {
    /**
     * Shared by reference with the adapter in bindViews, so it is refilled in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    public final List<FriendRankItem> rankItems = new ArrayList<>();
    /**
     * Not evaluated in the constructor. The ConfigPresenter is first built when bindViews calls
     * getValue.
     */
    public final Lazy<ConfigPresenter> presenterLazy;
    /**
     * Stays null if bindViews ran with no activity attached, which is why later uses check it.
     */
    public FriendRankAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Raw map from boxed view id to the View found for it. getCachedView fills it and
     * onDestroyView empties it.
     */
    public HashMap viewCache;

    @Override
    public void bindViews() {
        // Starts in the loading state until a callback switches it to empty or error.
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showLoading();
        }
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) getCachedView(ResourceIds.emptyRecyclerView);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.setEmptyView((EmptyView) getCachedView(ResourceIds.emptyView));
        }
        // With no activity, no adapter is made and the recycler view below is handed a null
        // adapter.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            adapter = new FriendRankAdapter(activity);
            adapter.data = rankItems;
        }
        EmptyRecyclerView emptyRecyclerView2 = (EmptyRecyclerView) getCachedView(ResourceIds.emptyRecyclerView);
        if (emptyRecyclerView2 != null) {
            emptyRecyclerView2.setAdapter(adapter);
        }
        progressDialog = AppUtils.createProgressDialog(context);
        presenterLazy.getValue().loadConfig("OldAgentReward");
    }

    @Override
    public ApiProxy createPresenter() {
        return new RankPresenter<>(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Starts the list load with rank code 1 and FriendRankItem, the element type of rankItems. The
     * cast relies on presenter being the RankPresenter that createPresenter returns.
     */
    @Override
    public void initListeners() {
        ((RankPresenter) presenter).loadRank(1, FriendRankItem.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_reward;
    }

    /**
     * The code is not used; only msg reaches the empty view.
     */
    @Override
    public void onError2(int code, String msg) {
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showError(msg, true);
        }
    }

    @Override
    public void onDataLoaded(RankPeriodData<FriendRankItem> data) {
        // Cleared first, so a reply without a list leaves rankItems empty rather than holding the
        // previous rows.
        rankItems.clear();
        List<FriendRankItem> rankAgent;
        // The adapter is notified only when a list arrived.
        if ((rankAgent = data.getRankAgent()) != null) {
            rankItems.addAll(rankAgent);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        TextView numTv = (TextView) getCachedView(ResourceIds.num_tv);
        if (numTv != null) {
            numTv.setText(data.getPeriod());
        }
        // Runs after every reply, even when rows were added, so the empty view always ends in its
        // empty state with a fixed message.
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showEmpty("暂无上期数据");
        }
    }

    /**
     * A null info changes nothing. Otherwise each of the three headings takes the string stored
     * under its own key.
     */
    @Override
    public void onInfo(JSONObject info) {
        if (info != null) {
            TextView colRankTv = (TextView) getCachedView(ResourceIds.colRank_tv);
            if (colRankTv != null) {
                colRankTv.setText(info.getString("colRank"));
            }
            TextView colMoneyTv = (TextView) getCachedView(ResourceIds.colMoney_tv);
            if (colMoneyTv != null) {
                colMoneyTv.setText(info.getString("colMoney"));
            }
            TextView colRewardTv = (TextView) getCachedView(ResourceIds.colReward_tv);
            if (colRewardTv != null) {
                colRewardTv.setText(info.getString("colReward"));
            }
        }
    }

    @Override
    public void onList(JSONArray array) {
    }

    @Override
    public void onLoadStart() {
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view hierarchy from being served views of
        // the destroyed one.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view is destroyed.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null found earlier is stored and read back as a miss, so an id that matches no view is
        // searched again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is destroyed, null is returned and nothing is
            // cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public AgentRewardFragment() {
        presenterLazy = AppUtils.lazy(new PresenterFactory());
    }

    /**
     * Kotlin zero-argument function handed to AppUtils.lazy; super(0) records that arity.
     */
    private final class PresenterFactory extends Lambda<ConfigPresenter> implements Function0<ConfigPresenter> {
        PresenterFactory() {
            super(0);
        }

        public final ConfigPresenter invoke() {
            return new ConfigPresenter(AgentRewardFragment.this);
        }
    }
}
