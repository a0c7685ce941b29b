/*
 * Handles a tap on a tip-off row's plea button and reports it to the adapter's item click listener
 * with the captured index and appeal record. The holder is kept so the tag can be chosen from the
 * button's current text.
 */
package app.adapter;

import android.view.View;

import app.model.AppealRecord;
import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_TipOffAdapter;

public final class TipOffPleaClickListener implements View.OnClickListener {

    public final AA_TipOffAdapter adapter;

    public final AA_TipOffAdapter.TipOffHolder holder;

    public final int position;

    public final AppealRecord item;

    public TipOffPleaClickListener(AA_TipOffAdapter aA_TipOffAdapter, AA_TipOffAdapter.TipOffHolder tipOffHolder, int i, AppealRecord appealRecord) {
        this.adapter = aA_TipOffAdapter;
        this.holder = tipOffHolder;
        this.position = i;
        this.item = appealRecord;
    }

    @Override
    public final void onClick(View view) {
        AA_TipOffAdapter aA_TipOffAdapter = adapter;
        AA_TipOffAdapter.TipOffHolder tipOffHolder = holder;
        int i = position;
        AppealRecord appealRecord = item;
        BaseRecyclerAdapter.OnItemClickListener<AppealRecord> onItemClickListener = aA_TipOffAdapter.listener;
        if (onItemClickListener != null) {
            // The tag is "plea" only when the text equals "我要辩诉" exactly. Any other text,
            // including empty text, yields "通过任务".
            onItemClickListener.onChildClick(view, tipOffHolder.plea_tv.getText().toString().equals("我要辩诉") ? "plea" : "通过任务", i, appealRecord);
        }
    }
}
