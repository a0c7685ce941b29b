/*
 * Forwards a tap on a tip-off row's review control to the adapter's item click listener, passing
 * the tag "review", the captured index and the appeal record.
 */
package app.adapter;

import android.view.View;

import app.model.AppealRecord;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_TipOffAdapter;

public class TipOffReviewClickListener implements View.OnClickListener {

    public final AA_TipOffAdapter adapter;

    public final int position;

    public final AppealRecord item;

    public TipOffReviewClickListener(AA_TipOffAdapter aA_TipOffAdapter, int i, AppealRecord appealRecord) {
        this.adapter = aA_TipOffAdapter;
        this.position = i;
        this.item = appealRecord;
    }

    @Override
    public void onClick(View view) {
        AA_TipOffAdapter aA_TipOffAdapter = adapter;
        BaseRecyclerAdapter.OnItemClickListener<AppealRecord> onItemClickListener = aA_TipOffAdapter.listener;
        // With no listener registered the tap is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onChildClick(view, "review", position, item);
        }
    }
}
