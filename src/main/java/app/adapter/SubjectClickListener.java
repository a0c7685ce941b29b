/*
 * Marks the tapped subject as selected in the adapter and refreshes the list.
 */
package app.adapter;

import android.view.View;

import com.zx.core.code.adapter.AA_SubjectAdapter;

public class SubjectClickListener implements View.OnClickListener{
    public final AA_SubjectAdapter adapter;
    public final int position;

    public SubjectClickListener(AA_SubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        // Every row is rebound, so the old selection is cleared and the new one is drawn.
        adapter.notifyDataSetChanged();
    }
}
