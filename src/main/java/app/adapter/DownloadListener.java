/*
 * Handles a tap on a file row's download action. It shows a progress dialog, asks AppHelper to
 * download the row's URL into PathConfig.basePath, and on a 200 response opens the saved file with
 * an ACTION_VIEW intent and rebinds the row. The dialog is cancelled in the callback whatever the
 * outcome.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import app.config.PathConfig;
import app.model.UploadedFile;
import app.net.callback.ResultListener;
import app.net.response.ApiResponse;
import app.share.AppHelper;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

public final class DownloadListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final UploadedFile file;
    public final int position;

    @Override
    public final void onClick(View it) {
        // The dialog is created before the request starts and is captured by the callback, which
        // is the only place that closes it.
        final ProgressDialog dialog = AppUtils.createProgressDialog(this.adapter.context);
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        progressDialog.messageTv.setText("");
        progressDialog.show();
        AppHelper.downloadImage(file.getUrl(), PathConfig.basePath, new ResultListener() {

            @Override
            public void onResult(Object o) {
                ApiResponse response = (ApiResponse) o;
                // A null response skips both branches but still reaches the cancel call below.
                if (response != null) {
                    if (response.getCode() == 200) {
                        // On success the response data holds the local path of the saved file.
                        String path = (String) response.getData();
                        final File sFile = new File(path);
                        Intent it = new Intent();
                        // NEW_TASK is added because the activity is started from the adapter's
                        // Context, which need not be an Activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setAction(Intent.ACTION_VIEW);
                        // A wildcard type lets the system offer any app that can view the file.
                        String mime = "*/*";
                        it.setDataAndType(AppUtils.getUriForFile(it, sFile), mime);

                        Context c = adapter.context;
                        c.startActivity(it);

                        // Rebinding this row re-runs FileAdapter's local-file check, so its action
                        // label can change.
                        adapter.notifyItemChanged(position);
                    } else {
                        AppUtils.showToast(response.getMessage());
                    }
                }
                dialog.cancel();
            }
        });
    }

    public DownloadListener(FileAdapter adapter, UploadedFile file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }
}
