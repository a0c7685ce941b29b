/*
 * Shows a game reward screen with a monthly activity-period label, configurable titles and column
 * headings, the user's recent reward and distance, and a weekly ranking list. A ConfigPresenter
 * held in a Lazy fills the titles through onInfo, while the RankPresenter2 from createPresenter
 * reports through the RankView and DetailView callbacks. initListeners requests the detail and the
 * weekly rank back to back without waiting on either, so onDetailLoaded and onPeriodRank update
 * separate views in whichever order they return. Its two buttons use RewardClickListener, which
 * reads this fragment's rankType.
 */
package app.reward.ui;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.adapter.RewardRankAdapter;
import app.rank.model.RankUser;
import app.rank.model.RewardSummary;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.RankPresenter2;
import app.ranking.view.DetailView;
import app.ranking.view.RankView;
import app.ui.ids.ResourceIds;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class GameRewardFragment extends BaseFragment implements RankView, DetailView {
    /**
     * Shown by onDetailLoading and cancelled when the detail arrives or a type 2 request fails.
     */
    public ProgressDialog progressDialog;
    public RewardRankAdapter rankAdapter;
    public final Lazy<ConfigPresenter> configPresenter;
    /**
     * Shared with the adapter as its data, so onPeriodRank refills it in place.
     */
    public final List<RankUser> rankList;
    /**
     * Fixed at 3 and used for the detail, the weekly rank, the reload and the extra passed by
     * RewardClickListener.
     */
    public final int rankType;
    /**
     * Id-to-view cache for findCachedView, created on first use and cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Supplies the ConfigPresenter held by the Lazy field, bound to this fragment so config
     * results reach onInfo.
     */
    public final class PresenterFactory extends Lambda<ConfigPresenter> implements Function0<ConfigPresenter> {
        public PresenterFactory() {
            super(0);
        }

        @Override
        public final ConfigPresenter invoke() {
            return new ConfigPresenter(GameRewardFragment.this);
        }
    }

    public GameRewardFragment() {
        configPresenter = AppUtils.lazy(new PresenterFactory());
        rankList = new ArrayList<>();
        rankType = 3;
    }

    @Override
    public void bindViews() {
        // Activity period: first to last day of the current month
        Calendar calendar = Calendar.getInstance();
        // With month index 3 in a 30-day month, the text reads the prefix followed by
        // Y.4.1-Y.4.30, where Y is the current year.
        StringBuilder sb = new StringBuilder("活动时间：");
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('.');
        // Calendar.MONTH is zero-based, hence month + 1: index 0 prints as 1.
        int month = calendar.get(Calendar.MONTH);
        sb.append(String.valueOf(month + 1));
        sb.append(".1-");
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('.');
        sb.append(String.valueOf(month + 1));
        sb.append('.');
        // The actual maximum of DAY_OF_MONTH is the length of the current month (28
        // to 31), so a leap-year February ends at .29.
        sb.append(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String activityTime = sb.toString();
        ((TextView) findCachedView(ResourceIds.activity_time_tv)).setText(activityTime);
        ((EmptyView) findCachedView(ResourceIds.emptyView)).showLoading();
        ((EmptyRecyclerView) findCachedView(ResourceIds.emptyRecyclerView)).setEmptyView((EmptyView) findCachedView(ResourceIds.emptyView));
        // Without an attached activity no adapter is made, and the recycler view gets a null
        // adapter.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            RewardRankAdapter rewardRankAdapter = new RewardRankAdapter(activity);
            this.rankAdapter = rewardRankAdapter;
            if (rewardRankAdapter != null) {
                rewardRankAdapter.data = this.rankList;
            }
        }
        ((EmptyRecyclerView) findCachedView(ResourceIds.emptyRecyclerView)).setAdapter(this.rankAdapter);
        // Built from BaseFragment's context field, so the dialog exists before the detail request
        // can show it.
        this.progressDialog = AppUtils.createProgressDialog(this.context);
        // The config result arrives in onInfo and fills the title and column heading views.
        this.configPresenter.getValue().loadConfig("GameReward");
    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        // A view found once is reused. A stored null counts as a miss and is searched again. The
        // method returns null when there is no root view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public ApiProxy createPresenter() {
        return new RankPresenter2<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_reward_ui;
    }

    @Override
    public void initData() {
        ((EmptyView) findCachedView(ResourceIds.emptyView)).setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            @Override
            public final void onReloadClick(EmptyView it) {
                // Retrying from the error state reloads only the weekly rank, not the detail.
                GameRewardFragment fragment = GameRewardFragment.this;
                ((RankPresenter2) fragment.presenter).loadWeeklyRank(fragment.rankType, RankUser.class);
            }
        });
        ((TextView) findCachedView(ResourceIds.now_make_money_tv)).setOnClickListener(new RewardClickListener(0, this));
        ((TextView) findCachedView(ResourceIds.last_rank_tv)).setOnClickListener(new RewardClickListener(1, this));
    }

    @Override
    public void initListeners() {
        ((RankPresenter2) this.presenter).loadDetail(this.rankType, RewardSummary.class);
        ((RankPresenter2) this.presenter).loadWeeklyRank(this.rankType, RankUser.class);
    }

    @Override
    public void onDestroyView() {
        // Drops the cached views of the destroyed hierarchy so later lookups search the new root
        // view.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDetailLoading() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onError2(int code, String msg) {
    }

    @Override
    public void onInfo(JSONObject config) {
        // A null config leaves every heading unchanged, and each key is applied only if its view
        // is found.
        if (config != null) {
            TextView rewardTitleTv = (TextView) findCachedView(ResourceIds.reward_title_tv);
            if (rewardTitleTv != null) {
                rewardTitleTv.setText(config.getString("title"));
            }
            TextView gameMoneyTitleTv = (TextView) findCachedView(ResourceIds.game_money_title_tv);
            if (gameMoneyTitleTv != null) {
                gameMoneyTitleTv.setText(config.getString("currentGameReward"));
            }
            TextView gameRankTitleTv = (TextView) findCachedView(ResourceIds.game_rank_title_tv);
            if (gameRankTitleTv != null) {
                gameRankTitleTv.setText(config.getString("currentRank"));
            }
            TextView bannerTv = (TextView) findCachedView(ResourceIds.banner_tv);
            if (bannerTv != null) {
                bannerTv.setText(config.getString("banner"));
            }
            TextView colRankTv = (TextView) findCachedView(ResourceIds.colRank_tv);
            if (colRankTv != null) {
                colRankTv.setText(config.getString("colRank"));
            }
            TextView colMoneyTv = (TextView) findCachedView(ResourceIds.colMoney_tv);
            if (colMoneyTv != null) {
                colMoneyTv.setText(config.getString("colMoney"));
            }
            TextView colRewardTv = (TextView) findCachedView(ResourceIds.colReward_tv);
            if (colRewardTv != null) {
                colRewardTv.setText(config.getString("colReward"));
            }
        }
    }

    @Override
    public void onList(JSONArray jSONArray) {
    }

    @Override
    public void onPeriodRank(String period, List list) {
        // Replaces the shared list's contents and refreshes the adapter, then tells the empty view
        // to show its empty state with a fixed message.
        this.rankList.clear();
        this.rankList.addAll(list);
        RewardRankAdapter rewardRankAdapter = this.rankAdapter;
        if (rewardRankAdapter != null) {
            rewardRankAdapter.notifyDataSetChanged();
        }
        ((EmptyView) findCachedView(ResourceIds.emptyView)).showEmpty("暂无排行数据");
    }

    /**
     * Left empty: on this screen an empty result neither shows nor hides the progress dialog.
     */
    @Override
    public void onRankEmpty() {
    }

    @Override
    public void onRankFailed(int requestType, int code, String msg) {
        // Type 1 failures show the message with a reload option in the empty view. Type 2 closes
        // the dialog and toasts the message. Other types are ignored.
        if (requestType == 1) {
            ((EmptyView) findCachedView(ResourceIds.emptyView)).showError(msg, true);
        } else if (requestType == 2) {
            ProgressDialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.cancel();
            }
            AppUtils.showToast(msg);
        }
    }

    @Override
    public void onRankLoading() {
        ((EmptyView) findCachedView(ResourceIds.emptyView)).showLoading();
    }

    /**
     * Left empty: a success here triggers no reload.
     */
    @Override
    public void onRankSuccess() {
    }

    @Override
    public void onDetailLoaded(Object detail) {
        // The recent reward and the distance are shown as received, and the dialog closes. Unlike
        // the list, this callback does not start another request.
        RewardSummary rewardSummary = (RewardSummary) detail;
        TextView gameMoneyTv = (TextView) findCachedView(ResourceIds.game_money_tv);
        if (gameMoneyTv != null) {
            gameMoneyTv.setText(rewardSummary.getRecentReward());
        }
        TextView gameRankTv = (TextView) findCachedView(ResourceIds.game_rank_tv);
        if (gameRankTv != null) {
            gameRankTv.setText(rewardSummary.getDistance());
        }
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
