/*
 * Lists ReviewItem submissions in a RecyclerView, one layout_check_task_item row each, and tracks
 * which rows are checked in checkedItems. onBindViewHolder styles each row by its place in the
 * list, fills user and time fields, and switches the visible controls on the task order's state.
 * Each bind attaches a TaskCheckChangeListener, which writes checkedItems and asks for a rebind.
 * Failed orders also get a FailDetailsClickListener on the action view. Checkboxes appear only on
 * submitted, unreviewed orders while editMode is true.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;
import com.fenberel.android.kuaibang.R;

import java.util.HashMap;
import java.util.Map;

import app.model.ReviewItem;
import app.task.status.TaskStatus;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

public class TaskCheckListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ReviewItem> {
    public TaskCheckListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.layout_check_task_item;
    }

    /**
     * 是否以编辑模式进入
     */
    public boolean editMode;
    /**
     * Checked items, keyed by getItemId so a selection survives view recycling; rows read it back
     * when rebound. TaskCheckChangeListener fills and empties it.
     */
    public Map<Long, ReviewItem> checkedItems = new HashMap<>();

    @Override
    public long getItemId(int position) {
        // The id is the task order's id, which checkedItems and TaskCheckChangeListener both use
        // as the key.
        return data.get(position).getTaskOrder().getId().intValue();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TaskCheckHolder(view);
    }

    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder viewHolder, int position) {
        TaskCheckHolder holder = (TaskCheckHolder) viewHolder;
        // The row background depends on position. With three items, row 0 gets the top shape, row
        // 1 white, and row 2 the bottom shape with no divider. A single item fails this first test
        // because its position is 0, so it takes the second branch.
        if (position == data.size() - 1 && position != 0) {
            holder.backgroundView.setBackgroundResource(R.drawable.shape_task_bottom_item_bg);
            holder.dividerView.setVisibility(View.GONE);
        } else if (position == 0 && data.size() == 1) {
            holder.backgroundView.setBackgroundResource(R.drawable.shape_recommend_icon_bg);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            // Middle rows, and the first of several rows, keep the divider visible.
            holder.backgroundView.setBackgroundResource(position == 0 ? R.drawable.shape_task_top_item_bg : com.tencent.qcloud.tim.uikit.R.color.white);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.default_user_icon))
                .into(holder.avatarView);
        holder.nicknameView.setText(item.getNickName());
        holder.idView.setText(new StringBuilder("ID:").append(item.getTaskOrder().getUserId()).toString());
        holder.submitTimeView.setText(new StringBuilder("提交时间:").append(DateUtil.formatDateTime(item.getTaskOrder().getSubmitDateTime())).toString());
        // The listener is replaced on each bind, so checkbox changes go to this row's current
        // position.
        holder.checkBox.setOnCheckedChangeListener(new TaskCheckChangeListener(this,position));

        // Stays empty for states not matched below, so the status text is cleared.
        String status = "";
        TaskStatus ts = TaskStatus.getStatus(item.getTaskOrder().getState());
        switch (ts) {

            // Failed orders show the audit time and an action view wired to a
            // FailDetailsClickListener for this position.
            case TASK_STATUS_FAIL:
                status = "不通过";
                holder.actionView.setVisibility(View.VISIBLE);
                holder.auditTypeView.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
                holder.auditTimeView.setVisibility(View.VISIBLE);
                holder.auditTimeView.setText(new StringBuilder("审核时间:")
                        .append(DateUtil.formatDateTime(item.getTaskOrder().getAuditDateTime())));
                holder.actionView.setOnClickListener(new FailDetailsClickListener(this,position));
                break;
            case TASK_STATUS_SUBMIT:
                status = "未审核";
                holder.actionView.setVisibility(View.GONE);
                holder.auditTypeView.setVisibility(View.GONE);
                holder.auditTimeView.setVisibility(View.GONE);
                // Unreviewed rows can be selected only in edit mode. The checkbox state is
                // restored from checkedItems because the holder may have shown another row before.
                if (editMode) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    if(checkedItems.get(getItemId(position)) == null){
                        holder.checkBox.setChecked(false);
                    }else{
                        holder.checkBox.setChecked(true);
                    }
                }else{
                    holder.checkBox.setVisibility(View.GONE);
                }
                break;
            case TASK_STATUS_PASS:
                status = "已通过";
                holder.actionView.setVisibility(View.GONE);
                holder.auditTypeView.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
                holder.auditTimeView.setVisibility(View.VISIBLE);
                holder.auditTimeView.setText(new StringBuilder("审核时间:")
                        .append(DateUtil.formatDateTime(item.getTaskOrder().getAuditDateTime())));
                break;
            // Unknown states hide every optional control and leave the status text empty.
            default:
                holder.auditTypeView.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
                holder.auditTimeView.setVisibility(View.GONE);
                holder.actionView.setVisibility(View.GONE);
                break;
        }
        holder.statusView.setText(status);
        // The audit type text is set on every row, even when its view is hidden: 0 gives "人工审核",
        // and any other value gives "自动审核".
        int atype = item.getTaskOrder().getAuditType();
        holder.auditTypeView.setText(atype == 0 ? "人工审核" : "自动审核");
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class TaskCheckHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView nicknameView;
        public TextView idView;
        public TextView submitTimeView;
        public TextView statusView;
        public TextView auditTypeView;
        public TextView auditTimeView;
        public TextView actionView;
        public View backgroundView;
        public View dividerView;
        public SmoothCheckBox checkBox;

        public TaskCheckHolder(@NonNull View view) {
            super(view);
            avatarView = (CircleImageView) view.findViewById(R.id.avatar_iv);
            nicknameView = (TextView) view.findViewById(R.id.nickname_tv);
            idView = (TextView) view.findViewById(R.id.id_tv);
            submitTimeView = (TextView) view.findViewById(R.id.commit_time_tv);
            auditTimeView = (TextView) view.findViewById(R.id.audit_time_tv);
            actionView = (TextView) view.findViewById(R.id.action_tv);
            statusView = (TextView) view.findViewById(R.id.status_tv);
            auditTypeView = (TextView) view.findViewById(R.id.audit_style_tv);
            backgroundView = view.findViewById(R.id.background_view);
            dividerView = (View) view.findViewById(com.king.zxing.R.id.line);
            checkBox = view.findViewById(com.king.zxing.R.id.checkbox);
        }
    }
}
