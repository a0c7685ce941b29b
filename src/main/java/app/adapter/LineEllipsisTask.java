/*
 * Shows or hides an announcement row's divider and "more" layout, depending on whether the content
 * text is truncated.
 */
package app.adapter;

import android.view.View;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;

public class LineEllipsisTask implements Runnable
{
    public final AA_SystemAnnouncementAdapter.Holder holder;
    public LineEllipsisTask(AA_SystemAnnouncementAdapter adapter, AA_SystemAnnouncementAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Checks the last line for ellipsized characters. getLayout() is null until contentTv has
        // been laid out, so this must run after layout.
        if (holder.contentTv.getLayout().getEllipsisCount(holder.contentTv.getLineCount()-1) > 0) {
            holder.line.setVisibility(View.VISIBLE);
            holder.more_layout.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
            holder.more_layout.setVisibility(View.GONE);
        }


    }
}
