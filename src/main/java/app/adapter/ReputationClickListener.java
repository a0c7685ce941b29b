/*
 * Reports a tap on a reputation row's button to the adapter's item click listener. It passes the
 * tag "button", the row index and the reputation item captured when the listener was created.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_ReputationAdapter;

public final class ReputationClickListener implements View.OnClickListener {

    public final AA_ReputationAdapter adapter;

    public final int position;

    public final AA_ReputationAdapter.ReputationItem reputation;

    public ReputationClickListener(AA_ReputationAdapter aA_ReputationAdapter, int i, AA_ReputationAdapter.ReputationItem reputationItem) {
        this.adapter = aA_ReputationAdapter;
        this.position = i;
        this.reputation = reputationItem;
    }

    @Override
    public final void onClick(View view) {
        AA_ReputationAdapter aA_ReputationAdapter = adapter;
        int i = position;
        AA_ReputationAdapter.ReputationItem reputationItem = reputation;
        // The listener is read at click time, so one registered after binding still receives the
        // tap; with none set nothing happens.
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = aA_ReputationAdapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onChildClick(view, "button", i, reputationItem);
        }
    }
}
