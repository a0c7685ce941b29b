/*
 * Opens the announcement detail screen when a row is tapped. The adapter and row index are
 * captured at construction; on click the row is read from the adapter's data list and sent to the
 * detail screen as a serializable extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;
import com.zx.core.code.v2.activity.NoticeDetailActivity;

import java.io.Serializable;
import java.util.Objects;

public final class AnnouncementClickListener implements View.OnClickListener {

    public final AA_SystemAnnouncementAdapter adapter;

    public final int position;

    public AnnouncementClickListener(AA_SystemAnnouncementAdapter aA_SystemAnnouncementAdapter, int i) {
        this.adapter = aA_SystemAnnouncementAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AA_SystemAnnouncementAdapter aA_SystemAnnouncementAdapter = adapter;
        int i = position;
        Objects.requireNonNull(aA_SystemAnnouncementAdapter);
        Intent intent = new Intent(aA_SystemAnnouncementAdapter.context, NoticeDetailActivity.class);
        // The row is read at click time, so the index must still be valid in the list then, and
        // the element must be Serializable or the cast throws.
        intent.putExtra("notice", (Serializable) aA_SystemAnnouncementAdapter.data.get(i));
        aA_SystemAnnouncementAdapter.context.startActivity(intent);
    }
}
