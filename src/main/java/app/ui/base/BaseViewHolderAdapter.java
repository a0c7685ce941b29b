/*
 * Base RecyclerView adapter whose holders cache child-view lookups and whose row clicks go through
 * ItemClickListener to an OnItemActionListener. onCreateViewHolder inflates getItemLayoutId for
 * each row and passes it to createViewHolder. The payload bind casts the holder to VH, records the
 * row's item in the shared item field, attaches a click listener holding the adapter, position and
 * item, then calls super so the subclass's two-argument bind runs.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 通用 ViewHolder 适配器
 */

public abstract class BaseViewHolderAdapter<VH extends BaseViewHolderAdapter.CachedViewHolder, DATA> extends RecyclerView.Adapter {

    public    Context                    context;
    /**
     * Read by ItemClickListener at click time, so it may be set or changed after rows are bound.
     */
    public    OnItemActionListener<DATA> listener;
    public    List<DATA>                 data;
    public    DATA                        item;

    public BaseViewHolderAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId();

    public abstract VH createViewHolder(View itemView);


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // At run time this cast checks only against CachedViewHolder, the erasure of VH.
        final VH viewHolder = (VH)holder;
        try {
            Object clickedItem;
            // A position past the list end gives a null clicked item and leaves item as it was.
            if (data != null && data.size() > position) {
                item = data.get(position);
                clickedItem = data.get(position);
            } else {
                clickedItem = null;
            }
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, clickedItem));
            super.onBindViewHolder(viewHolder, position, payloads);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 添加点击事件监听
     */
    public interface OnItemActionListener<DATA> {
        /**
         * 条目Item的点击
         *
         * @param pos:  表示当前Item的下标位置
         * @param data: Item条目绑定的数据
         */
        void onItemClick(int pos, DATA data);

        /**
         * Item 子条目的点击
         *
         * @param view:  子条目
         * @param where: 子条目在布局里的自定义标识
         * @param pos:   Item 所在列表里的下标
         * @param data:  Item 所绑定的数据
         */
        void onChildClick(View view, String where, int pos, DATA data);
    }


    /**
     * Holder that remembers child views by id after the first lookup.
     */
    public static class CachedViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the inherited itemView field.
         */
        public View itemView;
        public HashMap<Integer, View> viewCache = new HashMap<>();

        public CachedViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int viewId) {
            View view = viewCache.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                // Misses are not cached, so an id absent from the layout is searched again on each
                // call.
                if (view == null) {
                    return null;
                } else {
                    viewCache.put(viewId, view);
                }
            }
            // The cast is unchecked; asking for the wrong view type fails with ClassCastException
            // where the result is assigned.
            return (T)view;
        }
    }
}
