/*
 * Shows a friend-invite stage reward screen with a monthly activity-period label, configurable
 * titles, the user's current reward and friend count, and a list of stage rewards that can be
 * claimed. Two presenters feed it: a ConfigPresenter built through a Lazy fills the titles via
 * onInfo, and the RankPresenter2 from createPresenter reports back through the RankView and
 * DetailView callbacks. Loading is chained. initListeners asks for the detail, onDetailLoaded
 * stores it in userInfo and then requests the monthly rank, and onPeriodRank copies that list into
 * rankList, which the adapter shares. A successful claim reaches onRankSuccess, which reloads the
 * detail and so restarts the chain.
 */
package app.reward.ui;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.net.api.TaskApi;
import app.account.adapter.StageAdapter;
import app.rank.model.StageProgress;
import app.rank.model.StageReward;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.RankPresenter2;
import app.core.client.module.feature.mvp.presenter.ReceiveRewardObserver;
import app.ranking.view.DetailView;
import app.ranking.view.RankView;
import app.share.AppHelper;
import app.ui.ids.ResourceIds;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewHolderAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class FriendRewardFragment extends BaseFragment implements RankView, DetailView {
    /**
     * Built in bindViews only when an activity is attached and stays null otherwise, which is why
     * every later use checks it.
     */
    public StageAdapter rankAdapter;
    /**
     * Latest progress from onDetailLoaded. onPeriodRank reads it to set the adapter's progress and
     * claimed stage, so it is null until the first detail arrives.
     */
    public StageProgress userInfo;
    public final Lazy<ConfigPresenter> configPresenter;
    /**
     * This same list instance is handed to the adapter as its data, so onPeriodRank refills it in
     * place rather than replacing it.
     */
    public final List<StageReward> rankList;
    /**
     * Id-to-view cache for findCachedView, created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Shown while the detail loads or a claim is in flight, and cancelled when either completes or
     * a request fails.
     */
    public ProgressDialog progressDialog;

    /**
     * Supplies the ConfigPresenter held by the Lazy field, bound to this fragment so config
     * results arrive in onInfo.
     */
    public final class PresenterFactory extends Lambda<ConfigPresenter> implements Function0<ConfigPresenter> {
        public PresenterFactory() {
            super(0);
        }

        @Override
        public final ConfigPresenter invoke() {
            return new ConfigPresenter(FriendRewardFragment.this);
        }
    }

    public FriendRewardFragment() {
        configPresenter = AppUtils.lazy(new PresenterFactory());
        rankList = new ArrayList<>();
    }

    @Override
    public void bindViews() {
        // Activity period: first to last day of the current month
        Calendar calendar = Calendar.getInstance();
        // With month index 3 in a 30-day month, the text is the prefix followed by Y.4.1-Y.4.30,
        // where Y is the current year.
        StringBuilder sb = new StringBuilder("活动时间：");
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('.');
        // Calendar.MONTH is zero-based, so month + 1 is printed.
        int month = calendar.get(Calendar.MONTH);
        sb.append(String.valueOf(month + 1));
        sb.append(".1-");
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('.');
        sb.append(String.valueOf(month + 1));
        sb.append('.');
        // The month's length, 28 to 31.
        sb.append(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String activityTime = sb.toString();
        ((TextView) findCachedView(ResourceIds.activity_time_tv)).setText(activityTime);
        ((EmptyView) findCachedView(ResourceIds.emptyView)).showLoading();
        ((EmptyRecyclerView) findCachedView(ResourceIds.emptyRecyclerView)).setEmptyView((EmptyView) findCachedView(ResourceIds.emptyView));
        // Without an attached activity no adapter is created, and the recycler view is given a
        // null adapter below.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StageAdapter stageAdapter = new StageAdapter(activity);
            this.rankAdapter = stageAdapter;
            if (stageAdapter != null) {
                // Because the adapter shares rankList, later content changes need only
                // notifyDataSetChanged.
                stageAdapter.data = this.rankList;
            }
        }
        ((EmptyRecyclerView) findCachedView(ResourceIds.emptyRecyclerView)).setAdapter(this.rankAdapter);
        // Created here so it already exists when onDetailLoading or a claim first shows it.
        this.progressDialog = AppUtils.createProgressDialog(getContext());
        // The config result arrives in onInfo, which fills the title views.
        this.configPresenter.getValue().loadConfig("FriendStageReward");
    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        // A view that was found once is reused. A null result is stored, but it counts as a miss,
        // so the next call searches again. The method returns null when the fragment has no root
        // view.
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
        return R.layout.fragment_friend_reward;
    }

    @Override
    public void initData() {
        ((EmptyView) findCachedView(ResourceIds.emptyView)).setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            @Override
            public final void onReloadClick(EmptyView it) {
                ((RankPresenter2) FriendRewardFragment.this.presenter).loadMonthlyRank(4, StageReward.class);
            }
        });
        StageAdapter stageAdapter = this.rankAdapter;
        if (stageAdapter != null) {
            stageAdapter.listener = new BaseViewHolderAdapter.OnItemActionListener() {
                // Claims the reward of the tapped stage
                @Override
                public void onChildClick(View view, String childName, int position, Object data) {
                    StageReward item = (StageReward) data;
                    // Only the "receive" child of a row starts a claim. Other child clicks and
                    // null items are ignored.
                    if (Intrinsics.areEqual(childName, "receive") && item != null) {
                        RankPresenter2 rankPresenter = (RankPresenter2) FriendRewardFragment.this.presenter;
                        int stageNum = item.getStageNum();
                        // The presenter's view is sent onRankEmpty before the request. In this
                        // fragment that shows the progress dialog.
                        RankView rankView = (RankView) rankPresenter.view;
                        if (rankView != null) {
                            rankView.onRankEmpty();
                        }
                        TaskApi taskApi = (TaskApi) rankPresenter.model;
                        if (taskApi != null) {
                            // The claim request for this stage number is subscribed with a
                            // ReceiveRewardObserver built from the presenter and the same stage
                            // number. Nothing is sent when the presenter has no model.
                            AppUtils.subscribe(taskApi.receiveStageReward(stageNum), new ReceiveRewardObserver(rankPresenter, stageNum));
                        }
                    }
                }

                @Override
                public void onItemClick(int position, Object data) {
                }
            };
        }
        ((TextView) findCachedView(ResourceIds.now_make_money_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The invite button opens V2InviteFriendActivity from the hosting activity.
                AppUtils.startActivity(FriendRewardFragment.this.getActivity(), V2InviteFriendActivity.class);
            }
        });
    }

    @Override
    public void initListeners() {
        ((RankPresenter2) this.presenter).loadDetail(4, StageProgress.class);
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed view hierarchy. Emptying the cache makes the next
        // lookup search the new root view.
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
        // A null config leaves every title unchanged. Otherwise each key's text goes to its view
        // only if that view is found.
        if (config != null) {
            TextView rewardTitleTv = (TextView) findCachedView(ResourceIds.reward_title_tv);
            if (rewardTitleTv != null) {
                rewardTitleTv.setText(config.getString("title"));
            }
            TextView fissionNumTitleTv = (TextView) findCachedView(ResourceIds.fission_num_title_tv);
            if (fissionNumTitleTv != null) {
                fissionNumTitleTv.setText(config.getString("currentFriendStageReward"));
            }
            TextView fissionMoneyTitleTv = (TextView) findCachedView(ResourceIds.fission_money_title_tv);
            if (fissionMoneyTitleTv != null) {
                fissionMoneyTitleTv.setText(config.getString("currentReward"));
            }
            TextView bannerTv = (TextView) findCachedView(ResourceIds.banner_tv);
            if (bannerTv != null) {
                bannerTv.setText(config.getString("banner"));
            }
            TextView tableTitleTv = (TextView) findCachedView(ResourceIds.tableTile_tv);
            if (tableTitleTv != null) {
                tableTitleTv.setText(config.getString("tableTile"));
            }
        }
    }

    @Override
    public void onList(JSONArray jSONArray) {
    }

    @Override
    public void onPeriodRank(String period, List list) {
        // The list contents are replaced first. Then userInfo's friend count becomes the adapter's
        // progress and its current stage becomes claimedStage, and a single refresh follows. With
        // no userInfo, those two adapter values keep whatever they held before.
        this.rankList.clear();
        this.rankList.addAll(list);
        StageProgress stageProgress = this.userInfo;
        if (stageProgress != null) {
            int friendGetMoneyCount = stageProgress.getFriendGetMoneyCount();
            StageAdapter stageAdapter = this.rankAdapter;
            if (stageAdapter != null) {
                stageAdapter.progress = friendGetMoneyCount;
            }
        }
        StageProgress stageProgress2 = this.userInfo;
        if (stageProgress2 != null) {
            int currentStage = stageProgress2.getCurrentStage();
            StageAdapter stageAdapter = this.rankAdapter;
            if (stageAdapter != null) {
                stageAdapter.claimedStage = currentStage;
            }
        }
        StageAdapter stageAdapter = this.rankAdapter;
        if (stageAdapter != null) {
            stageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRankEmpty() {
        // Besides empty results, a claim calls this before sending its request, so here it shows
        // the progress dialog.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onRankFailed(int requestType, int code, String msg) {
        // Failures of request type 1 appear in the empty view with a reload option. Any other type
        // closes the progress dialog and shows the message as a toast.
        if (requestType == 1) {
            ((EmptyView) findCachedView(ResourceIds.emptyView)).showError(msg, true);
            return;
        }
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        AppUtils.showToast(msg);
    }

    @Override
    public void onRankLoading() {
        ((EmptyView) findCachedView(ResourceIds.emptyView)).showLoading();
    }

    @Override
    public void onRankSuccess() {
        // After a successful request the dialog closes and the detail is reloaded. Its
        // onDetailLoaded then reloads the stage list, so progress and claimed stage refresh
        // together.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        ((RankPresenter2) this.presenter).loadDetail(4, StageProgress.class);
    }

    @Override
    public void onDetailLoaded(Object detail) {
        StageProgress stageProgress = (StageProgress) detail;
        // Stored before the rank list is requested, so onPeriodRank can read it.
        this.userInfo = stageProgress;
        TextView fissionMoneyTv = (TextView) findCachedView(ResourceIds.fission_money_tv);
        StringBuilder sb = new StringBuilder();
        // The current reward passes through AppHelper.normalizeDecimal and a fixed character is
        // appended. The friend count below gets a text suffix.
        sb.append(AppHelper.normalizeDecimal(stageProgress.getCurrentReward()).toString());
        sb.append((char) 65509);
        fissionMoneyTv.setText(sb.toString());
        TextView fissionNumTv = (TextView) findCachedView(ResourceIds.fission_num_tv);
        fissionNumTv.setText(stageProgress.getFriendGetMoneyCount() + "人");
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        ((RankPresenter2) this.presenter).loadMonthlyRank(4, StageReward.class);
    }
}
