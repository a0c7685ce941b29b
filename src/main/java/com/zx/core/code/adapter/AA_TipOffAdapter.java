/*
 * Fills each row of a report list from an AppealRecord and attaches a separate click listener to
 * each button. Depending on isMember, a row shows either the defendant's or the plaintiff's
 * avatar, name and id. The base adapter takes the layout from getItemLayoutId and the holder from
 * createViewHolder. onBindViewHolder then reads the record at the position and the ReportState
 * derived from its state code to decide which sections are visible. TipOffHolder gets its views
 * from ButterKnife on construction. isMember is fixed at construction, so every row of one adapter
 * follows the same branch of each isMember check.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TipOffActionClickListener;
import app.adapter.TipOffContinueClickListener;
import app.adapter.TipOffReviewClickListener;
import app.adapter.TipOffLookOverClickListener;
import app.adapter.TipOffPleaClickListener;
import app.model.AppealRecord;
import app.task.status.ReportState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;

/**
 * @description: 举报列表适配器
 **/
public class AA_TipOffAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, AppealRecord> {


    /**
     * When true, rows show the defendant's details, always hide the plea and review sections, and
     * label button2 for withdrawing the report. When false, rows show the plaintiff's details.
     */
    public boolean isMember;

    public AA_TipOffAdapter(Context context, boolean isMember) {
        super(context);
        this.isMember = isMember;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tip_off;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TipOffHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        final TipOffHolder holder = (TipOffHolder) baseHolder;

        // Assumes position is within data, since no bounds check is done before the lookup.
        AppealRecord itemData = data.get(position);

        // Creation time is rendered with the pattern yyyy-MM-dd HH:mm after the fixed prefix.
        holder.timeTv.setText(new StringBuilder("举报时间:").append(DateUtil.formatTime(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm")).toString());

        //举报状态
        ReportState state = ReportState.getState(item.getState());
        holder.stateTv.setText(state.getStateStr());


        // Plea section: hidden for members. For others it is shown only while the state is
        // REPORT_STATE_WAIT_PLEA, and its label is set each time it is shown.
        if(isMember){
            holder.plea.setVisibility(View.GONE);
        }else {
            if(state == ReportState.REPORT_STATE_WAIT_PLEA){//待辩诉
                holder.plea.setVisibility(View.VISIBLE);
                holder.plea_tv.setText("我要辩诉");
            }else {
                holder.plea.setVisibility(View.GONE);
            }
        }

        // Read once here and used for the continue section below.
        int submitAgainState = itemData.getSubmitAgainState();
        // Review is shown only when all of these hold: not a member, record type 1, and the state
        // is either awaiting plea or awaiting trial. Any one failing hides it. For example, a
        // non-member row of type 2 that is awaiting plea hides review.
        if(isMember || itemData.getType() != 1 || (state !=  ReportState.REPORT_STATE_WAIT_PLEA && state != ReportState.REPORT_STATE_WAIT_TRIAL)){
            holder.review.setVisibility(View.GONE);
        }else {
            holder.review.setVisibility(View.VISIBLE);
        }
        // The retrial hint needs state PLAINTIFF_WIN and an isTaskMasterAudit that is non-null and
        // true. The null check comes first so a null Boolean is never unboxed.
        if(state == ReportState.REPORT_STATE_PLAINTIFF_WIN && itemData.isTaskMasterAudit() != null && itemData.isTaskMasterAudit()){
            holder.retrial_tips_tv.setVisibility(View.VISIBLE);
        }else {
            holder.retrial_tips_tv.setVisibility(View.GONE);
        }

        // Continue is visible for submitAgainState 1 with a member, or 2 with a non-member. 0
        // hides it for everyone, and any other value shows it for both sides. For example, state 1
        // with isMember false hides it.
        if(submitAgainState == 0 || (submitAgainState == 1 && !isMember)|| (submitAgainState == 2 && isMember)){
            holder.continue_ll.setVisibility(View.GONE);
        }else {
            holder.continue_ll.setVisibility(View.VISIBLE);
        }


        // The defendant's avatar, name and id are used for members, the plaintiff's otherwise. The
        // placeholder avatar fills the view while Glide loads.
        if (isMember) {
            // 加载头像
            Glide.with(context).load(item.getDefendantAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                    .into(holder.headIv);
            holder.nicknameTv.setText(item.getDefendantName());

            holder.srcTv.setText(new StringBuilder("来自会员:").append(item.getDefendant()).toString());
        }
        else {
            // 加载头像
            Glide.with(context).load(item.getPlaintiffAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                    .into(holder.headIv);
            holder.nicknameTv.setText(item.getPlaintiffName());


            holder.srcTv.setText(new StringBuilder("来自会员:").append(item.getPlaintiff()).toString());
        }

        //设置按钮文字是来自举报者还是被举报者
        holder.button2_tv.setText(isMember ? "撤销举报" : "联系举报人");

        // Recomputes the state from the record. The button is visible only while the report is
        // awaiting plea, whichever side is viewing.
        if(ReportState.getState(item.getState()) == ReportState.REPORT_STATE_WAIT_PLEA){
            holder.button2_tv.setVisibility(View.VISIBLE);
        }else {
            holder.button2_tv.setVisibility(View.GONE);
        }
        //设置监听
        holder.lookOver_tv.setOnClickListener(new TipOffLookOverClickListener(this, position, itemData));
        holder.plea.setOnClickListener(new TipOffPleaClickListener(this, holder, position, itemData));
        holder.button2_tv.setOnClickListener(new TipOffActionClickListener(this, position, itemData));
        holder.continue_ll.setOnClickListener(new TipOffContinueClickListener(this, position, itemData));
        holder.review.setOnClickListener(new TipOffReviewClickListener(this, position, itemData));
    }

    public class TipOffHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        public CircleImageView headIv;
        @BindView(R.id.nickname_tv)
        public TextView nicknameTv;
        @BindView(R.id.src_tv)
        public TextView srcTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.state_tv)
        public TextView stateTv;
        @BindView(R.id.plea)
        public LinearLayout plea;
        @BindView(R.id.look_over_tv)
        public TextView lookOver_tv;
        @BindView(R.id.button2_tv)
        public TextView button2_tv;
        @BindView(R.id.plea_tv)
        public TextView plea_tv;
        @BindView(R.id.continue_ll)
        public LinearLayout continue_ll;
        @BindView(R.id.review)
        public LinearLayout review;
        @BindView(R.id.retrial_tips_tv)
        public TextView retrial_tips_tv;

        public TipOffHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
