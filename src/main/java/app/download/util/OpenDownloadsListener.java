/*
 * Dialog click handler that opens the system downloads screen through ACTION_VIEW_DOWNLOADS; if no
 * activity can handle it, the exception is logged and the click has no other effect.
 */
package app.download.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;

public final class OpenDownloadsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenDownloadsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
