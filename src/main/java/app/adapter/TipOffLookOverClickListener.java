/*
 * Reports a tap on a tip-off row's look-over control to the adapter's item click listener, with
 * the tag "lookOver" and the index and appeal record captured at construction.
 */
package app.adapter;

import android.view.View;

import app.model.AppealRecord;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_TipOffAdapter;

public final class TipOffLookOverClickListener implements View.OnClickListener {

    public final AA_TipOffAdapter adapter;

    public final int position;

    public final AppealRecord item;

    public TipOffLookOverClickListener(AA_TipOffAdapter aA_TipOffAdapter, int i, AppealRecord appealRecord) {
        this.adapter = aA_TipOffAdapter;
        this.position = i;
        this.item = appealRecord;
    }

    @Override
    public final void onClick(View view) {
        AA_TipOffAdapter aA_TipOffAdapter = adapter;
        int i = position;
        AppealRecord appealRecord = item;
        BaseRecyclerAdapter.OnItemClickListener<AppealRecord> onItemClickListener = aA_TipOffAdapter.listener;
        // The record passed is the one captured at bind time, not re-read from the adapter's list,
        // so it stays the same even if the list changes before the click.
        if (onItemClickListener != null) {
            onItemClickListener.onChildClick(view, "lookOver", i, appealRecord);
        }
    }
}
