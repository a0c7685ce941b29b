/*
 * Shows the user's task submissions, one row per TaskSubmission2 taken from data at the bound
 * position. onBindViewHolder first resets the money, detail link and first button to defaults,
 * then maps the submission's state to a TaskStatus and lets each status choose its own date line,
 * tip text and colour, and the labels and visibility of the two buttons. At the end it replaces
 * both button listeners with new ones carrying this adapter, holder, position and submission, so
 * clicks act on the row currently shown.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.MyTaskButton1ClickListener;
import app.adapter.MyTaskButton2ClickListener;
import app.adapter.TaskLookDetailClickListener;
import app.model.TaskSubmission2;
import app.task.status.TaskStatus;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.tencent.qcloud.tim.uikit.R;

import java.math.BigDecimal;
import java.util.Date;

public class AA_MyTaskListAdapter extends BaseRecyclerAdapter {

    public AA_MyTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new MyTaskListHolder(view);
    }

    public class MyTaskListHolder extends RecyclerView.ViewHolder {

        public MyTaskListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.user_tv)
        public TextView userTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.tips_tv)
        public TextView tipsTv;
        @BindView(R.id.btn1)
        public TextView btn1;
        @BindView(R.id.btn2)
        public TextView btn2;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.look_detail_tv)
        public TextView lookDetail_tv;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_task_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MyTaskListHolder holder = (MyTaskListHolder) holder1;
        TaskSubmission2 taskSubmission = (TaskSubmission2) data.get(position);
        Glide.with(context)
                .load(taskSubmission.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                .into(holder.headIv);
        holder.userTv.setText(taskSubmission.getName());
        // Confirmed amount, shown only for a passed task; the other statuses show getMoney
        // instead.
        BigDecimal money = taskSubmission.getConfirmMoney();
        holder.moneyTv.setVisibility(View.VISIBLE);
        // The detail link is hidden by default and only the failed status shows it.
        holder.lookDetail_tv.setVisibility(View.GONE);
        // btn1 may have been disabled or restyled by an earlier binding, so its default state is
        // restored here.
        holder.btn1.setVisibility(View.VISIBLE);
        holder.btn1.setEnabled(true);
        holder.btn1.setBackgroundResource(R.drawable.bg_btn_theme_light);
        holder.btn1.setTextColor(Color.WHITE);
        // For a status not named in the switch, the date, tip, money text and second button keep
        // whatever an earlier binding left on this holder.
        TaskStatus status = TaskStatus.getStatus(taskSubmission.getState());
        switch (status) {
            case TASK_STATUS_TIMEOUT:
                // A timed-out task offers deleting the record and signing up again.
                holder.moneyTv.setText(MsgUtils.newBuilder("+").append(taskSubmission.getMoney()).append("元").toString());
                holder.dateTv.setText(MsgUtils.newBuilder("报名时间:").append(DateUtil.formatDateTime(taskSubmission.getFetchDateTime())).toString());
                holder.tipsTv.setText("任务已超时");
                holder.tipsTv.setTextColor(AppUtils.getThemeColor());
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("删除记录");
                holder.btn1.setText("重新报名");
                break;
            case TASK_STATUS_FAIL:
                holder.moneyTv.setText(MsgUtils.newBuilder("+").append(taskSubmission.getMoney()).append("元").toString());
                holder.dateTv.setText(MsgUtils.newBuilder("审核时间:").append(DateUtil.formatDateTime(taskSubmission.getAuditDateTime())).toString());
                holder.tipsTv.setTextColor(context.getResources().getColor(R.color.text_red));
                holder.tipsTv.setText(taskSubmission.getRejectReason());
                // A rejection older than one day locks the row: past that point neither
                // resubmitting nor reporting is offered.
                boolean isOneDayInvalid = false;
                Date auditDateTime = taskSubmission.getAuditDateTime();
                long currentDateTimeMill = System.currentTimeMillis();
                // A null audit time makes this throw.
                long auditTimeMill = auditDateTime.getTime();
                long tempTime = currentDateTimeMill - auditTimeMill;
                long millOneDay = (1000 * 60 * 60 * 24L);
                // Strictly greater than 86,400,000 ms: audited 25 hours ago gives 90,000,000 and
                // expires, while exactly 24 hours does not.
                if (tempTime > millOneDay) {
                    isOneDayInvalid = true;
                }
                // Resubmission is offered only to a first submission, a counter of at most 1, that
                // is still within the day.
                if (taskSubmission.getSubmitCounter() <= 1 && !isOneDayInvalid) {
                    holder.btn1.setVisibility(View.VISIBLE);
                } else {
                    holder.btn1.setVisibility(View.GONE);
                }
                // This visible state is provisional; the dispute check below decides the second
                // button's final visibility.
                holder.btn2.setText("举报");
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn1.setText("重新提交");
                // Dispute 0 allows reporting within the day; 2 hides reporting; any other value
                // hides it and turns the first button into a disabled, transparent, gray notice,
                // overriding the visibility chosen above.
                if (taskSubmission.getDispute() == 0) {
                    if (!isOneDayInvalid) {
                        holder.btn2.setVisibility(View.VISIBLE);
                    } else {
                        holder.btn2.setVisibility(View.GONE);
                    }
                } else if (taskSubmission.getDispute() == 2) {
                    holder.btn2.setVisibility(View.GONE);
                } else {
                    holder.btn2.setVisibility(View.GONE);
                    holder.btn1.setVisibility(View.VISIBLE);
                    holder.btn1.setEnabled(false);
                    holder.btn1.setBackgroundColor(Color.TRANSPARENT);
                    holder.btn1.setTextColor(context.getResources().getColor(R.color.text_gray_light));
                    holder.btn1.setText("已举报，该任务不可操作");
                }
                // The detail listener is attached only here; in other statuses the link stays
                // hidden and keeps any old listener.
                holder.lookDetail_tv.setVisibility(View.VISIBLE);
                holder.lookDetail_tv.setOnClickListener(new TaskLookDetailClickListener(AA_MyTaskListAdapter.this, holder, position, taskSubmission));
                break;
            case TASK_STATUS_PASS:
                // Unlike the other cases this concatenates the BigDecimal directly, so it prints
                // as its toString, such as 3.50.
                holder.moneyTv.setText("+" + money + "元");
                holder.dateTv.setText(MsgUtils.newBuilder("审核时间:").append(DateUtil.formatDateTime(taskSubmission.getAuditDateTime())).toString());
                holder.tipsTv.setTextColor(AppUtils.getThemeColor());
                holder.tipsTv.setText("您的任务审核已通过，奖励已发放");
                holder.btn1.setText("评价");
                // The evaluate button stays only while commentState is 0.
                if (taskSubmission.getCommentState() != 0) {
                    holder.btn1.setVisibility(View.GONE);
                } else {
                    holder.btn1.setVisibility(View.VISIBLE);
                }
                holder.btn2.setVisibility(View.GONE);
                break;
            // While under review the first button edits the submission and the second is hidden.
            case TASK_STATUS_SUBMIT:
                holder.moneyTv.setText(MsgUtils.newBuilder("+").append(taskSubmission.getMoney()).append("元").toString());
                holder.dateTv.setText(MsgUtils.newBuilder("提交时间:").append(DateUtil.formatDateTime(taskSubmission.getSubmitDateTime())).toString());
                // auditFast and auditTime pick the promised review window shown in the tip.
                int bestTime = taskSubmission.getAuditFast();
                int worstHours = taskSubmission.getAuditTime();
                String info = "";
                info = MsgUtils.concat(info, worstHours, "小时内审核完成");
                // Beyond 24 hours the text switches to whole days by integer division: 72 gives
                // 3天, while 30 gives 1天.
                if (worstHours > 24) {
                    info = (worstHours / 24) + "天内审核完成";
                }
                // An auditFast of 1 overrides both, so the tip promises one hour whatever
                // auditTime holds.
                if (bestTime == 1) {
                    info = "1个小时内审核完成";
                }
                holder.tipsTv.setTextColor(AppUtils.getThemeColor());
                holder.tipsTv.setText("审核中(" + info + ")");
                holder.btn1.setText("修改任务");
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                break;
            // An ongoing task shows cancelling on the first button and submitting on the second.
            case TASK_STATUS_TAKE:
                holder.moneyTv.setText(MsgUtils.newBuilder("+").append(taskSubmission.getMoney()).append("元").toString());
                holder.dateTv.setText(MsgUtils.newBuilder("报名时间:").append(DateUtil.formatDateTime(taskSubmission.getFetchDateTime())).toString());
                holder.tipsTv.setText("任务进行中");
                holder.tipsTv.setTextColor(AppUtils.getThemeColor());
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setText("取消报名");
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("提交任务");
                break;
        }
        // New listeners are made on every bind so that a recycled holder never acts on the
        // submission or position of a row it showed earlier.
        holder.btn1.setOnClickListener(new MyTaskButton1ClickListener(AA_MyTaskListAdapter.this, holder, position, taskSubmission));
        holder.btn2.setOnClickListener(new MyTaskButton2ClickListener(AA_MyTaskListAdapter.this, holder, position, taskSubmission));

    }
}
