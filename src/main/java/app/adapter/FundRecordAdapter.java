/*
 * Renders fund records in a list adapter that reuses row views through a holder stored as the
 * view's tag. For each row it picks a title, formats the time, and colours and signs the amount by
 * record type. It shows the task lines only when a task id or task name exists. Any exception
 * while binding is swallowed, and the row view is returned as it stands.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.FundRecord;
import app.ui.base.BaseListAdapter;
import app.util2.DateUtil;
import com.zx.core.R;

public class FundRecordAdapter extends BaseListAdapter<FundRecord> {

    public class FundRecordHolder {
        public View containerView;
        public TextView moneyView;
        public TextView taskIdView;
        public TextView taskNameView;
        public TextView timeView;
        public TextView titleView;

        public FundRecordHolder(View view) {
            titleView = view.findViewById(R.id.item_usrFundTitle_textView);
            timeView = view.findViewById(R.id.item_usrFundTime_textView);
            moneyView = view.findViewById(R.id.item_usrFundMoney_textView);
            containerView = view.findViewById(R.id.container);
            taskNameView = view.findViewById(R.id.item_usrFundTaskName_textView);
            taskIdView = view.findViewById(R.id.item_usrFundTaskId_textView);
        }
    }

    public FundRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A new row is inflated and given its holder only when no recycled view is passed in;
            // recycled views already carry their holder in the tag.
            if (convertView == null) {
                // Passing null as the parent means the layout params on the layout's root are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fund_record, null, false);
                convertView.setTag(new FundRecordHolder(convertView));
            }

            FundRecordHolder holder = (FundRecordHolder) convertView.getTag();
            FundRecord item = (FundRecord) data.get(position);

            // The tag lookup gives the title; when it is null or empty the remark is used instead.
            String title = FundRecord.Tag(item.getTag());
            if (TextUtils.isEmpty(title)) {
                title = item.getRemark();
            }
            holder.titleView.setText(title);
            holder.timeView.setText(DateUtil.formatWithPattern("MM-dd HH:mm", item.getCreateTime()));

            // Type 1 shows as a highlighted credit such as +10元, and type 2 as a plain debit such
            // as -10元. Any other type leaves the money text and colour a recycled view had before.
            if (item.getType() == 1) {
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.money_highlight));
                holder.moneyView.setText(String.format("+%s元", item.getMoney()));
            } else if (item.getType() == 2) {
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.text_333));
                holder.moneyView.setText(String.format("-%s元", item.getMoney()));
            }

            // All task views are hidden first because a recycled row may still show them from an
            // earlier record.
            holder.containerView.setVisibility(View.GONE);
            holder.taskIdView.setVisibility(View.GONE);
            holder.taskNameView.setVisibility(View.GONE);

            if (item.getTaskId() != null) {
                holder.containerView.setVisibility(View.VISIBLE);
                holder.taskIdView.setVisibility(View.VISIBLE);
                holder.taskIdView.setText("任务ID:" + item.getTaskId());
            }

            // The container is made visible if either the task id or the task name is present.
            if (!TextUtils.isEmpty(item.getTaskName())) {
                holder.containerView.setVisibility(View.VISIBLE);
                holder.taskNameView.setVisibility(View.VISIBLE);
                holder.taskNameView.setText(String.format("任务名称:%s", item.getTaskName()));
            }

        } catch (Exception e) {
        }
        return convertView;
    }
}
