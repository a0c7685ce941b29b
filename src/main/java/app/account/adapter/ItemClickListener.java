/*
 * Forwards a click on one StageAdapter row to that adapter's item-action listener as a "receive"
 * child click.
 */
package app.account.adapter;

import android.view.View;

import app.ui.base.BaseViewHolderAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final StageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a click does nothing while none is set. The item
        // is looked up in the adapter data by the position fixed at construction.
        BaseViewHolderAdapter.OnItemActionListener onItemActionListener = this.adapter.listener;
        if (onItemActionListener != null) {
            onItemActionListener.onChildClick(view, "receive", this.position, this.adapter.data.get(this.position));
        }
    }

    public ItemClickListener(StageAdapter stageAdapter, int i) {
        this.adapter = stageAdapter;
        this.position = i;
    }
}
