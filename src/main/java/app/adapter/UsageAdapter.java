/*
 * Shows usage packages as rows with a count and a price, marking the row at selectedPosition as
 * selected. The row value is read from the inherited item field and cast to MoneyItem.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.kuaibang.R;

import app.model.MoneyItem;
import app.ui.base.BaseRecyclerAdapter;

public class UsageAdapter extends BaseRecyclerAdapter {


    /**
     * 当前所有选择的充值
     */
    public int selectedPosition = 0;

    public UsageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_usage;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v) {
        return new UsageHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        UsageHolder viewHolder = (UsageHolder) holder;

        // Any exception while binding is swallowed, and the row keeps what it had.
        try {
            // selectedPosition starts at 0, so the first row is selected until it changes. The
            // selected state is set on every bind, so reused rows do not keep it.
            if (selectedPosition == index) {
                viewHolder.selectedView.setSelected(true);
            } else {
                viewHolder.selectedView.setSelected(false);
            }
            // A package of 10 uses priced at 5 shows as "10次" and "￥5元".
            viewHolder.countTv.setText(((MoneyItem) item).getNum() + "次");
            viewHolder.amountTv.setText("￥" + ((MoneyItem) item).getMoney() + "元");
        } catch (Exception e) {

        }
    }

    public class UsageHolder extends RecyclerView.ViewHolder {
        public TextView countTv;
        public TextView amountTv;
        public View selectedView;

        public UsageHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.count_tv);
            amountTv = itemView.findViewById(R.id.money_tv);
            selectedView = itemView.findViewById(R.id.selected_view);
        }
    }
}
