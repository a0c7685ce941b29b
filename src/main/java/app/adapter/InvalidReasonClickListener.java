/*
 * On click, opens an InfoDialog with a fixed title that shows the FriendShare item's invalid
 * reason.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.model.FriendShare;
import com.zx.core.code.adapter.AA_LevelFiendAdapter;
import com.zx.core.code.dialog.InfoDialog;

public class InvalidReasonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The adapter's context must be an Activity, or this cast fails. A new dialog is built on
        // each click.
        InfoDialog infoDialog = new InfoDialog((Activity) adapter.context);
        TextView tv = infoDialog.title_tv;
        // The title and content views are null-checked before use.
        if (tv != null) {
            tv.setText("奖励未发放原因");
        }
        infoDialog.setContent(item.getInvalidReason());
        TextView tv2 = infoDialog.content_tv;
        if (tv2 != null) {
            tv2.setGravity(3);
        }
        infoDialog.show();
    }

    public final AA_LevelFiendAdapter adapter;

    public final FriendShare item;

    public InvalidReasonClickListener(AA_LevelFiendAdapter adapter, FriendShare item) {
        this.adapter = adapter;
        this.item = item;
    }
}
