/*
 * Forwards a tap on a tip-off row's action control to the adapter's item click listener, with the
 * captured index and appeal record.
 */
package app.adapter;

import android.view.View;

import app.model.AppealRecord;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_TipOffAdapter;

public class TipOffActionClickListener implements View.OnClickListener {

    public final AA_TipOffAdapter adapter;

    public final int position;

    public final AppealRecord item;

    public TipOffActionClickListener(AA_TipOffAdapter aA_TipOffAdapter, int i, AppealRecord appealRecord) {
        this.adapter = aA_TipOffAdapter;
        this.position = i;
        this.item = appealRecord;
    }

    @Override
    public void onClick(View view) {
        AA_TipOffAdapter aA_TipOffAdapter = adapter;
        BaseRecyclerAdapter.OnItemClickListener<AppealRecord> onItemClickListener = aA_TipOffAdapter.listener;
        if (onItemClickListener != null) {
            // The tag follows the adapter's isMember flag at click time: "撤销举报" when it is true,
            // otherwise "联系举报人". The receiver must match these exact strings.
            onItemClickListener.onChildClick(view, aA_TipOffAdapter.isMember ? "撤销举报" : "联系举报人", position, item);
        }
    }
}
