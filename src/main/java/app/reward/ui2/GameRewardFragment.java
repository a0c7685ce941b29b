/*
 * Shows a ranked list of RankUser rows under column headings read from a config. The RankPresenter
 * from createPresenter loads the rows, started in initListeners. A ConfigPresenter, built on first
 * use in bindViews, is asked for the "OldGameReward" config. The LoadableView and DetailView
 * callbacks then update the screen: onLoadStart shows loading, onError2 shows the message,
 * onDataLoaded replaces the rows and the period text, and onInfo sets the three headings. All
 * views are looked up through getCachedView, and its cache is cleared in onDestroyView.
 */
package app.reward.ui2;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.adapter.RewardRankAdapter;
import app.rank.model.RankPeriodData;
import app.rank.model.RankUser;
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

public final class GameRewardFragment extends BaseFragment implements LoadableView<RankUser>, DetailView {
    /**
     * Handed by reference to the adapter, so onDataLoaded must clear and refill this same list for
     * the adapter to see new rows.
     */
    public final List<RankUser> rankItems = new ArrayList<>();
    /**
     * The ConfigPresenter is not built until bindViews first calls getValue.
     */
    public final Lazy<ConfigPresenter> presenterLazy;
    /**
     * Null when bindViews found no activity, so onDataLoaded checks it before notifying.
     */
    public RewardRankAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Boxed view id to View. It is created on the first lookup and cleared when the view is
     * destroyed.
     */
    public HashMap viewCache;

    @Override
    public void bindViews() {
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showLoading();
        }
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) getCachedView(ResourceIds.emptyRecyclerView);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.setEmptyView((EmptyView) getCachedView(ResourceIds.emptyView));
        }
        // Without an activity the adapter stays null, and setAdapter below receives null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            adapter = new RewardRankAdapter(activity);
            adapter.data = rankItems;
        }
        EmptyRecyclerView emptyRecyclerView2 = (EmptyRecyclerView) getCachedView(ResourceIds.emptyRecyclerView);
        if (emptyRecyclerView2 != null) {
            emptyRecyclerView2.setAdapter(adapter);
        }
        progressDialog = AppUtils.createProgressDialog(context);
        presenterLazy.getValue().loadConfig("OldGameReward");
    }

    @Override
    public ApiProxy createPresenter() {
        return new RankPresenter<>(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Requests rank code 3 with RankUser as the row type. The cast assumes presenter holds the
     * RankPresenter built by createPresenter.
     */
    @Override
    public void initListeners() {
        ((RankPresenter) presenter).loadRank(3, RankUser.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_reward_ui2;
    }

    /**
     * Only msg is shown; code is ignored.
     */
    @Override
    public void onError2(int code, String msg) {
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showError(msg, true);
        }
    }

    @Override
    public void onDataLoaded(RankPeriodData<RankUser> data) {
        // Clearing before the null check means a reply with no list empties the rows instead of
        // keeping the previous ones.
        rankItems.clear();
        List<RankUser> rankAgent;
        if ((rankAgent = data.getRankAgent()) != null) {
            rankItems.addAll(rankAgent);
            // Notified only when a list was received.
            RewardRankAdapter rewardRankAdapter = adapter;
            if (rewardRankAdapter != null) {
                rewardRankAdapter.notifyDataSetChanged();
            }
        }
        TextView numTv = (TextView) getCachedView(ResourceIds.num_tv);
        if (numTv != null) {
            numTv.setText(data.getPeriod());
        }
        // Reached on every reply, including ones that added rows, so the empty view is always left
        // in its empty state with a fixed message.
        EmptyView emptyView = (EmptyView) getCachedView(ResourceIds.emptyView);
        if (emptyView != null) {
            emptyView.showEmpty("暂无上期数据");
        }
    }

    @Override
    public void onInfo(JSONObject info) {
        // Ignores a null info. Each heading is then set from the string under its key.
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
        // Cleared so that views from the destroyed hierarchy are not returned once a new one is
        // inflated.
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
        // Because a null result is cached as null, an id with no matching view counts as a miss
        // and is searched for again each time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // There is no root before the view is created or after it is destroyed. Null is
            // returned then, without touching the cache.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public GameRewardFragment() {
        presenterLazy = AppUtils.lazy(new PresenterFactory());
    }

    /**
     * Zero-argument Kotlin function used by AppUtils.lazy; the 0 passed to super is its arity.
     */
    private final class PresenterFactory extends Lambda<ConfigPresenter> implements Function0<ConfigPresenter> {
        PresenterFactory() {
            super(0);
        }

        public final ConfigPresenter invoke() {
            return new ConfigPresenter(GameRewardFragment.this);
        }
    }
}
