/*
 * Click handler created for each bound row: it keeps the adapter and the bound position and item,
 * and on click forwards them to the adapter's current listener, if one is set.
 */
package app.ui.base;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final BaseViewHolderAdapter adapter;
    public final int position;
    public final Object item;

    public ItemClickListener(BaseViewHolderAdapter adapter, int position, Object data) {
        this.adapter = adapter;
        this.position = position;
        this.item = data;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, item);
        }
    }
}
