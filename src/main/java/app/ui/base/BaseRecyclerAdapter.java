/*
 * Base RecyclerView adapter that inflates one item layout for every row and sends row clicks to an
 * OnItemClickListener. onCreateViewHolder inflates getItemLayoutId and hands the view to
 * createViewHolder. The payload bind stores the row's item in the shared item field, installs the
 * click handler, then calls super, which leads on to the subclass's two-argument onBindViewHolder.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 的 通用 适配器
 */

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, DATA> extends RecyclerView.Adapter<VH> {

    public    Context                context;
    public    OnItemClickListener<DATA> listener;
    public    List<DATA>              data;
    /**
     * Item of the row being bound; subclasses can read it in the two-argument bind, which runs
     * after it is set.
     */
    public    DATA                     item;


    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId();

    public abstract VH createViewHolder(View itemView);



    /**
     * Replaces the list reference only; the RecyclerView is not notified here.
     */
    public void setData(List<DATA> data) {
        this.data = data;
    }


    @Override
    public int getItemCount() { return data == null ? 0 : data.size(); }

    /**
     * @param payloads  该参数的使用和概念与 onBindViewHolder类似，差别就是它通过 payloads 这个参数，决定刷新 View 局部还是刷新整个 ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position, @NonNull List<Object> payloads) {
        try {
            final DATA clickedItem;
            // An out-of-range position, such as 5 with 3 items, leaves clickedItem null and item
            // unchanged from the previous bind.
            if (data != null && data.size() > position) {
                item = data.get(position);
                clickedItem = data.get(position);
            } else {
                clickedItem = null;
            }
            // The listener field is read at click time, so it may be set after binding; position
            // and item are those captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick2(position, clickedItem);
                    }
                }
            });
            super.onBindViewHolder(holder, position, payloads);
        } catch (Exception e) {
            // Any failure while binding, including in the subclass bind, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return createViewHolder(view);
    }


    /**
     * 添加点击事件监听
     */
    public interface OnItemClickListener<D> {
        /**
         * 条目Item的点击
         *
         * @param data: 条目绑定的数据
         */
        void onItemClick2(int pos, D data);

        /**
         * Item 子条目的点击
         *
         * @param where: 子条目在布局里的自定义标识
         * @param pos: Item 所在列表里的下标
         * @param data: Item 所绑定的数据
         */
        void onChildClick(View View, String where, int pos, D data);
    }

}
