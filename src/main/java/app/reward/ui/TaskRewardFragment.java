/*
 * Shows the task-reward screen: the current month's activity period, the user's task reward, count
 * and distance, config-driven titles and a ranking list. bindViews writes the period text,
 * connects the EmptyRecyclerView to a RankAdapter over rankList, and asks a lazily built
 * ConfigPresenter to load the "TaskReward" config, while onInfo fills the labels from a JSON
 * object. initListeners starts the detail and weekly-rank loads with rankType 2 on the
 * RankPresenter2 from createPresenter, and their results arrive through onDetailLoaded,
 * onPeriodRank and onRankFailed. Every view lookup goes through getCachedView, whose map
 * onDestroyView clears.
 */
package app.reward.ui;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.adapter.RankAdapter;
import app.net.proxy.ApiProxy;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.RankPresenter2;
import app.rank.model.RankRecord;
import app.rank.model.TaskSummary;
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

public final class TaskRewardFragment extends BaseFragment implements RankView, DetailView {

    /**
     * Id-to-view map with boxed Integer keys, created lazily by getCachedView and cleared when the
     * view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Selects the task ranking; the same value feeds loadDetail, loadWeeklyRank, the reload
     * handler and the "type" extra sent to LastIssueRankActivity.
     */
    public final int rankType = 2;
    /**
     * Read directly by the adapter, so updates must change this list's contents rather than
     * replace the field.
     */
    public final List<RankRecord> rankList = new ArrayList<>();
    public RankAdapter adapter;
    public ProgressDialog loadingDialog;
    /**
     * Lazily built ConfigPresenter; bindViews triggers construction on its first getValue call.
     */
    public final Lazy<ConfigPresenter> presenter3$delegate;

    @Override
    public int getLayoutId() {
        // layout resource id
        return R.layout.fragment_task_reward_ui;
    }

    @Override
    public void bindViews() {
        Calendar calendar = Calendar.getInstance();
        // activity period: first to last day of the current month
        StringBuilder builder = new StringBuilder();
        // Uses Calendar field 1 (YEAR), field 2 (the zero-based MONTH, so +1) and
        // getActualMaximum(5) (the last DAY_OF_MONTH); a 31-day month with index 0 gives
        // year.1.1-year.1.31.
        String activityTime = builder.append("活动时间：").append(calendar.get(1)).append(".").append(calendar.get(2) + 1).append(".1-").append(calendar.get(1)).append(".").append(calendar.get(2) + 1).append(".").append(calendar.getActualMaximum(5)).toString();
        // getCachedView returns null before the root view exists, so this method needs the view
        // already created or setText throws.
        TextView timeView = (TextView) this.getCachedView(ResourceIds.activity_time_tv);
        timeView.setText(activityTime);
        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).showLoading();
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) this.getCachedView(ResourceIds.emptyRecyclerView);
        recyclerView.setEmptyView((EmptyView) this.getCachedView(ResourceIds.emptyView));
        FragmentActivity activity = this.getActivity();
        // Without an attached activity no adapter is built, and setAdapter below gets null.
        if (activity != null) {
            this.adapter = new RankAdapter(activity);
            // The adapter holds this very list, so in-place changes in onPeriodRank show after
            // notifyDataSetChanged.
            this.adapter.data = this.rankList;
        }

        recyclerView = (EmptyRecyclerView) this.getCachedView(ResourceIds.emptyRecyclerView);
        recyclerView.setAdapter(this.adapter);
        // The dialog exists only from here on; earlier callbacks find null, so every use below
        // checks it.
        this.loadingDialog = AppUtils.createProgressDialog(super.context);
        this.presenter3$delegate.getValue().loadConfig("TaskReward");
    }

    @Override
    public void onDetailLoaded(Object userInfo) {
        // The cast relies on loadDetail having been called with TaskSummary.class in
        // initListeners.
        TaskSummary summary = (TaskSummary) userInfo;
        TextView moneyView = (TextView) this.getCachedView(ResourceIds.task_money_tv);
        if (moneyView != null) {
            moneyView.setText(summary.getRecentReward());
        }

        TextView numView = (TextView) this.getCachedView(ResourceIds.task_num_tv);
        if (numView != null) {
            numView.setText(summary.getRecentTaskCount());
        }

        TextView rankView = (TextView) this.getCachedView(ResourceIds.task_rank_tv);
        if (rankView != null) {
            rankView.setText(summary.getDistance());
        }

        // Hides the dialog shown by onDetailLoading once the figures are on screen.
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
        // Type 1 puts the error on the EmptyView with a reload option; type 2 hides the loading
        // dialog and toasts the message; any other type does nothing.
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
        // Refilling in place keeps the adapter's reference valid; a null list would make addAll
        // throw, and the empty text is set after every update, regardless of the list size.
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
        // With a null config no label changes; keys absent from the object give null from
        // getString.
        if (info != null) {
            TextView titleView = (TextView) this.getCachedView(ResourceIds.reward_title_tv);
            if (titleView != null) {
                titleView.setText(info.getString("title"));
            }

            TextView textView = (TextView) this.getCachedView(ResourceIds.task_num_title_tv);
            if (textView != null) {
                textView.setText(info.getString("currentTaskCount"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.task_money_title_tv);
            if (textView != null) {
                textView.setText(info.getString("currentTaskReward"));
            }

            textView = (TextView) this.getCachedView(ResourceIds.task_rank_title_tv);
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
        // created here.
        return new RankPresenter2<>(this);
    }

    @Override
    public void initData() {
        ((EmptyView) this.getCachedView(ResourceIds.emptyView)).setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            // The reload button repeats only the weekly-rank load; the detail figures are not
            // requested again.
            @Override
            public final void onReloadClick(EmptyView view) {
                ((RankPresenter2) TaskRewardFragment.this.presenter).loadWeeklyRank(TaskRewardFragment.this.rankType, RankRecord.class);
            }
        });
        ((TextView) this.getCachedView(ResourceIds.now_make_money_tv)).setOnClickListener(new TaskRewardClickListener(0, this));
        ((TextView) this.getCachedView(ResourceIds.last_rank_tv)).setOnClickListener(new TaskRewardClickListener(1, this));
    }

    /**
     * Requests detail as TaskSummary and weekly rank as RankRecord for rankType 2, matching the
     * cast in onDetailLoaded and the adapter's item type.
     */
    @Override
    public void initListeners() {
        ((RankPresenter2) this.presenter).loadDetail(this.rankType, TaskSummary.class);
        ((RankPresenter2) this.presenter).loadWeeklyRank(this.rankType, RankRecord.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views cached from the destroyed hierarchy are dropped so that the next view is looked up
        // anew.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Finds a view by id in the fragment's root view and caches the lookup.
    public View getCachedView(int id) {
        // If there is no root view yet it returns null and caches nothing; a null from
        // findViewById is stored, but because get then returns null the lookup is retried on the
        // next call.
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

    public TaskRewardFragment() {
        super();
        // Deferring construction means the ConfigPresenter is not created until bindViews asks for
        // it.
        this.presenter3$delegate = AppUtils.lazy(new Function0<ConfigPresenter>() {
            @Override
            public final ConfigPresenter invoke() {
                return new ConfigPresenter(TaskRewardFragment.this);
            }
        });
    }
}
