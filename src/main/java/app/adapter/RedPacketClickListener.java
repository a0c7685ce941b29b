/*
 * Forwards a click to the AA_NewcomerWelfareAdapter's item listener as a child click tagged "领红包",
 * with the position and FreshTask fixed at construction.
 */
package app.adapter;

import android.view.View;

import app.model.FreshTask;
import app.ui.base.BaseRecyclerAdapter;
import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;

public class RedPacketClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        BaseRecyclerAdapter.OnItemClickListener<FreshTask> listener = adapter.listener;
        if (listener != null) {
            // Passes the clicked view itself; with no listener set, the click is ignored.
            listener.onChildClick(view, "领红包", position, item);
        }
    }

    public final AA_NewcomerWelfareAdapter adapter;

    public final int position;

    public final FreshTask item;

    public RedPacketClickListener(AA_NewcomerWelfareAdapter adapter, int position, FreshTask item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
