/*
 * Fills ListView rows for recharge orders with a time, an order number, an amount, a source icon
 * and a status text. It follows the convertView pattern: it inflates a row and stores an
 * OrderHolder in the view tag only when no recycled view is given. Later calls reuse that holder.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.R;

import app.model.Order;
import app.ui.base.BaseListAdapter;
import app.util2.DateUtil;

public class OrderAdapter extends BaseListAdapter<Order> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        try {
            // No parent is passed to the inflater, so the row gets no layout params from the list.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_order_list, null, false);
                OrderHolder holder = new OrderHolder(view);
                // The tag is how the holder is found again when the list hands this view back for
                // another position.
                view.setTag(holder);
            }

            final OrderHolder holder = (OrderHolder) view.getTag();
            final Order order = data.get(position);

            // Only month, day and 24-hour time are shown, with no year.
            holder.timeTv.setText(DateUtil.formatWithPattern("MM-dd HH:mm", order.getCreateTime()));
            holder.orderIdTv.setText("订单编号：" + order.getOrderId());//订单编号
            // An amount of 50 shows as "+50元".
            holder.amountTv.setText("+" + order.getMoney() + "元");

            int iconId = 0;
            // Source 10 picks ic_chongzhi_zfb and source 11 picks ic_chongzhi_wx. Any other source
            // leaves iconId at 0, with the logo set as placeholder.
            switch (order.getSource()) {
                case 10:
                    iconId = R.mipmap.ic_chongzhi_zfb;
                    break;
                case 11:
                    iconId = R.mipmap.ic_chongzhi_wx;
                    break;
            }

            Glide.with(context).load(iconId).apply(new RequestOptions().placeholder(R.mipmap.logo)).into(holder.avatarIv);

            // Statuses 1, 2 and 3 map to processing, recharge succeeded and cancelled. Any other
            // status clears the text, so a reused row does not show an old status.
            switch (order.getStatus()) {
                case 1:
                    holder.stateTv.setText("订单处理中");
                    break;
                case 2:
                    holder.stateTv.setText("充值成功");
                    break;
                case 3:
                    holder.stateTv.setText("订单已取消");
                    break;
                default:
                    holder.stateTv.setText("");
                    break;
            }
        } catch (Exception e) {
            // Any exception while binding is logged with the position, and the row is still
            // returned, possibly only partly filled.
            Log.e("OrderAdapter", "Failed to bind order row at position " + position, e);
        }
        return view;
    }

    public class OrderHolder {
        public CircleImageView avatarIv;
        public TextView stateTv;
        public TextView amountTv;
        public TextView orderIdTv;
        public TextView timeTv;

        public OrderHolder(View itemView) {
            avatarIv = itemView.findViewById(R.id.pic_civ);
            stateTv = itemView.findViewById(R.id.title_tv);
            amountTv = itemView.findViewById(R.id.money_tv);
            orderIdTv = itemView.findViewById(R.id.order_id_tv);
            timeTv = itemView.findViewById(R.id.date_tv);
        }
    }
}
