/*
 * Reports a merchant-row tap to the adapter's listener. It passes the position captured at bind
 * time and the entry read from the adapter's data at click time.
 */
package app.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener{
    public final MerchantAdapter adapter;
    public final int position;

    public ItemClickListener(MerchantAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick2(position,adapter.data.get(position));
        }
    }
}
