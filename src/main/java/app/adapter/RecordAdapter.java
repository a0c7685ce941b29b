/*
 * Binds flush-count records into rows that show a signed count, a remark and a formatted time. The
 * record is read from the inherited item field and cast to FlushRecord for each value.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.kuaibang.R;

import app.model.FlushRecord;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;

public class RecordAdapter extends BaseRecyclerAdapter {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_flush_record;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new RecordHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        RecordHolder viewHolder = (RecordHolder) holder;

        // Type 1 shows the count as a gain in ryg_std_fa6400, so 3 becomes "+3次". Type 2 shows it
        // as a deduction in ryg_iv_99aab5, giving "-3次". Any other type leaves amountTv's text and
        // colour as they were.
        if (((FlushRecord) item).getType() == 1) {
            viewHolder.amountTv.setText(MsgUtils.buildText("+").append(((FlushRecord) item).getCount()).append("次").toString());
            viewHolder.amountTv.setTextColor(context.getResources().getColor(R.color.ryg_std_fa6400));
        } else if (((FlushRecord) item).getType() == 2) {
            viewHolder.amountTv.setText(MsgUtils.buildText("-").append(((FlushRecord) item).getCount()).append("次").toString());
            viewHolder.amountTv.setTextColor(context.getResources().getColor(R.color.ryg_iv_99aab5));
        }
        viewHolder.remarkTv.setText(((FlushRecord) item).getRemark());
        // getCreateTime() must not be null, since getTime() is called on it. The pattern gives the
        // month and day marked with 月 and 日, followed by the 24-hour time.
        viewHolder.timeTv.setText(DateUtil.formatTime(((FlushRecord) item).getCreateTime().getTime(), "MM月dd日 HH:mm"));
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView amountTv;
        public TextView timeTv;
        public TextView remarkTv;


        public RecordHolder(View itemView) {
            super(itemView);

            amountTv = itemView.findViewById(R.id.amount_tv);
            timeTv = itemView.findViewById(R.id.date_tv);
            remarkTv = itemView.findViewById(R.id.remark_tv);
        }
    }
}
