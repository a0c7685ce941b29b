/*
 * Binds review items into rows with the submitter's avatar and nickname, the time the task order
 * was fetched, and a state label. Views come from CachedViewHolder.findView, and each value read
 * from the item is checked with Kotlin Intrinsics. A missing view, task order or fetch time
 * therefore throws a NullPointerException instead of being skipped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenberel.android.kuaibang.R;

import java.util.Date;

import app.model.ReviewItem;
import app.model.TaskAudit;
import app.task.status.TaskStatus;
import app.ui.base.BaseViewHolderAdapter;
import app.util2.DateUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCheckAdapter extends BaseViewHolderAdapter {

    @Override public int getItemLayoutId() {
        return R.layout.item_task_check;
    }

    public TaskCheckAdapter(Context context) {
        super(context);
    }

    @Override public BaseViewHolderAdapter.CachedViewHolder createViewHolder(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        return new BaseViewHolderAdapter.CachedViewHolder(v);
    }

    @Override public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int index
    ) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        CachedViewHolder cache = (CachedViewHolder) holder;
        ReviewItem checkResult = (ReviewItem) data.get(index);
        // One Glide RequestManager bound to the adapter's Context loads the avatar.
        RequestManager with = Glide.with(context);

        Intrinsics.checkNotNullExpressionValue(checkResult, "checkResult");
        with.load(checkResult.getAvatar()).into((ImageView) cache.findView(R.id.avatar_iv));

        TextView nameTv = (TextView) cache.findView(R.id.name_tv);
        Intrinsics.checkNotNullExpressionValue(nameTv, "holder.findViewById<TextView>(R.id.name_tv)");
        nameTv.setText(checkResult.getNickName());

        TextView timeTv = (TextView) cache.findView(R.id.time_tv);
        Intrinsics.checkNotNullExpressionValue(timeTv, "holder.findViewById<TextView>(R.id.time_tv)");
        TaskAudit taskOrder = checkResult.getTaskOrder();
        Intrinsics.checkNotNullExpressionValue(taskOrder, "checkResult.taskOrder");
        Date fetchDateTime = taskOrder.getFetchDateTime();
        Intrinsics.checkNotNullExpressionValue(fetchDateTime, "checkResult.taskOrder.fetchDateTime");
        // The pattern gives year, month and day marked with 年, 月 and 日, followed by the 24-hour
        // time.
        timeTv.setText(DateUtil.formatTime(fetchDateTime.getTime(), "yyyy年MM月dd日 HH:mm"));

        String stateText;
        View view = cache.findView(R.id.state_tv);
        TaskAudit order = checkResult.getTaskOrder();
        Intrinsics.checkNotNullExpressionValue(order, "checkResult.taskOrder");
        // getStatus maps the raw state to a TaskStatus, and a null result falls into the "其他状态"
        // branch.
        TaskStatus taskStauts = TaskStatus.getStatus(order.getState());
        TextView stateTv;
        if (taskStauts != null) {
            // The cases match enum ordinals, not state codes: ordinal 3 shows "进行中", ordinal 8
            // shows "已超时", and every other ordinal shows "其他状态". Reordering or inserting
            // TaskStatus constants changes which states get which label.
            switch (taskStauts.ordinal()) {
                case 3:
                    stateTv = (TextView) view;
                    Intrinsics.checkNotNullExpressionValue(stateTv, "stateTv");
                    stateText = "进行中";
                    break;
                case 8:
                    stateTv = (TextView) view;
                    Intrinsics.checkNotNullExpressionValue(stateTv, "stateTv");
                    stateText = "已超时";
                    break;
                default:
                    stateTv = (TextView) view;
                    Intrinsics.checkNotNullExpressionValue(stateTv, "stateTv");
                    stateText = "其他状态";
            }
        } else {
            stateTv = (TextView) view;
            Intrinsics.checkNotNullExpressionValue(stateTv, "stateTv");
            stateText = "其他状态";
        }

        // stateTv and stateText are assigned on every path above, so the label is always set here.
        stateTv.setText(stateText);
    }
}
