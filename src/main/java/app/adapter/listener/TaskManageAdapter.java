/*
 * Shows one task-management row per TaskSummary: name and money, view, quota, completed and
 * remaining counts, a pause toggle, a pin-to-top countdown, and fast-audit and pending-audit
 * buttons. onBindViewHolder reads data.get(position) and fills the views TaskManageHolder looked
 * up once. The top and fast-audit buttons use a solid theme background with white text when active
 * and a stroked one with theme text otherwise. Every button then gets a new listener holding the
 * adapter, holder, position and summary.
 */
package app.adapter.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TaskSummary;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.text.MsgUtils;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.R;

import java.util.Date;

public class TaskManageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, TaskSummary> {

    public TaskManageAdapter(Context context) {
        super(context);
    }

    /**
     * Supplies the row layout whose ids TaskManageHolder resolves.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_task_manage;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TaskManageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createViewHolder returning a TaskManageHolder.
        TaskManageHolder h = (TaskManageHolder) holder;
        TaskSummary summary = data.get(position);
        h.titleTv.setText(summary.getTask().getName());
        h.moneyTv.setText(MsgUtils.newBuilder("（").append(summary.getTask().getMoney()).append("元）").toString());
        h.viewCountTv.setText(MsgUtils.newBuilder("浏览次数:").append(summary.getQueryCount()).append("次").toString());
        h.rewardCountTv.setText(MsgUtils.newBuilder("悬赏名额：").append(summary.getTask().getMaxStock()).append("个").toString());
        h.finishedTv.setText(MsgUtils.newBuilder("已完成：").append(summary.getTask().getSuccess()).append("个").toString());
        // Unlike the other counters, the remaining stock gets no label prefix, only the "个"
        // suffix.
        h.remainingTv.setText(MsgUtils.newBuilder("").append(summary.getTask().getCurrentStock()).append("个").toString());
        // paused is true when the task's state equals TASK_STATE_STOP's value; the button then
        // reads "开启" (start), otherwise "暂停" (pause), so it names the action rather than the
        // current state.
        boolean paused = summary.getTask().getState() == TaskState.TASK_STATE_STOP.getState() ? true : false;
        h.stateTv.setText(paused ? "开启" : "暂停");
        Date cancelHomeTime = summary.getTask().getCancelHomeTime();
        // remaining time the task stays pinned to the top, in milliseconds
        long time = cancelHomeTime == null ? 0L : cancelHomeTime.getTime() - System.currentTimeMillis();
        // A null cancel time yields 0 and a past one a negative value, so both show the unpinned
        // "置顶" button with the countdown hidden.
        if (time <= 0L) {
            h.topTimeTv.setVisibility(View.GONE);
            h.topBtn.setText("置顶");
            h.topBtn.setBackgroundResource(R.drawable.bg_btn_stroke_theme);
            h.topBtn.setTextColor(context.getResources().getColor(R.color.btn_text_theme));
        } else {
            // Whole hours, then leftover minutes with seconds truncated: for 5,400,000 ms, hours =
            // 1 and min = (5,400,000 − 3,600,000) / 60,000 = 30, shown as 1小时30分钟.
            long hours = time / 1000 / 60 / 60;
            long min = (time - hours * 60 * 60 * 1000) / 1000 / 60;
            h.topTimeTv.setText(new StringBuilder("置顶剩余时长:").append(hours).append("小时").append(min).append("分钟"));
            h.topBtn.setBackgroundResource(R.drawable.bg_btn_theme_solid);
            h.topBtn.setTextColor(Color.WHITE);
            h.topBtn.setText("置顶中");
            h.topTimeTv.setVisibility(View.VISIBLE);
        }
        // Only an auditFast value of 1 shows the active "快审中" style; any other value shows the
        // plain "快审" button.
        if(summary.getTask().getAuditFast() == 1){
            h.fastAuditBtn.setBackgroundResource(R.drawable.bg_btn_theme_solid);
            h.fastAuditBtn.setTextColor(Color.WHITE);
            h.fastAuditBtn.setText("快审中");
        }else{
            h.fastAuditBtn.setBackgroundResource(R.drawable.bg_btn_stroke_theme);
            h.fastAuditBtn.setTextColor(context.getResources().getColor(R.color.btn_text_theme));
            h.fastAuditBtn.setText("快审");
        }
        CharSequence auditSequence = "待审核(" + summary.getWaitAuditCount() + ")";
        if (summary.getWaitAuditCount() > 0) {
            h.waitAuditBtn.setBackgroundResource(R.drawable.bg_btn_audit_active);
            // "待审核(" is four characters, so the span from 4 to 4 plus the digit count colors only
            // the number; for 12 it runs from 4 to 6, covering "12" but not the closing
            // parenthesis.
            auditSequence = AppUtils.setColorSpan(auditSequence, 4, String.valueOf(summary.getWaitAuditCount()).length() + 4, context.getResources().getColor(R.color.white));
        } else {
            h.waitAuditBtn.setBackgroundResource(R.drawable.bg_btn_theme_light);
        }
        h.waitAuditBtn.setText(auditSequence);
        // Listeners are rebuilt on every bind so a reused holder's buttons carry the current
        // position and summary instead of those of the row it showed before.
        h.waitAuditBtn.setOnClickListener(new CheckClickListener(this, h, position, summary));
        h.topBtn.setOnClickListener(new TopClickListener(this, h, position, summary));
        h.detailTv.setOnClickListener(new RefreshClickListener(this, h, position, summary));
        h.moreBtn.setOnClickListener(new RedpackClickListener(this, h, position, summary));
        h.offlineBtn.setOnClickListener(new AddMoneyClickListener(this, h, position, summary));
        h.onlineBtn.setOnClickListener(new CountClickListener(this, h, position, summary));
        h.fastAuditBtn.setOnClickListener(new FastClickListener(this, h, position, summary));
        h.stateTv.setOnClickListener(new StopClickListener(this, h, position, summary));
        h.shareBtn.setOnClickListener(new RefreshPackageClickListener(this, h, position, summary));
        h.copyBtn.setOnClickListener(new TimerRecommendClickListener(this, h, position, summary));
        h.reportBtn.setOnClickListener(new AutoRefreshClickListener(this, h, position, summary));
    }

    /**
     * Resolves the row's views once when the holder is created; onBindViewHolder only reads these
     * fields, so each id must exist in item_task_manage or findViewById yields null.
     */
    public class TaskManageHolder extends RecyclerView.ViewHolder {

        public TextView titleTv, moneyTv, viewCountTv, rewardCountTv, finishedTv, remainingTv, waitAuditBtn,
                topBtn, detailTv, moreBtn, offlineBtn, onlineBtn, fastAuditBtn, stateTv, topTimeTv, shareBtn, copyBtn, reportBtn;

        public TaskManageHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.name_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
            viewCountTv = itemView.findViewById(R.id.watch_tv);
            rewardCountTv = itemView.findViewById(R.id.total_tv);
            finishedTv = itemView.findViewById(R.id.success_tv);
            remainingTv = itemView.findViewById(R.id.last_num_tv);
            waitAuditBtn = itemView.findViewById(R.id.wait_audit_btn);
            topBtn = itemView.findViewById(R.id.top_tv);
            detailTv = itemView.findViewById(R.id.detail_tv);
            moreBtn = itemView.findViewById(R.id.more_btn);
            offlineBtn = itemView.findViewById(R.id.offline_btn);
            onlineBtn = itemView.findViewById(R.id.online_btn);
            fastAuditBtn = itemView.findViewById(R.id.fast_audit_btn);
            stateTv = itemView.findViewById(R.id.state_tv_2);
            topTimeTv = itemView.findViewById(R.id.time_tv);
            shareBtn = itemView.findViewById(R.id.share_btn);
            copyBtn = itemView.findViewById(R.id.copy_btn);
            reportBtn = itemView.findViewById(R.id.report_btn);
        }
    }


}
