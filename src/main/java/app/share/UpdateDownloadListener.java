/*
 * Receives download events for the update APK and applies them to the update dialog reached
 * through the permission callback. Each event posts its work to the main handler, so the dialog
 * views are only touched on the main thread. Progress updates the bar and its percentage text, and
 * failure resets the dialog for a retry. Completion marks the download done and opens the file
 * with an ACTION_VIEW intent for the APK mime type.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.util2.AppGlobal;
import app.util2.AppUtils;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateDownloadListener implements app.util2.DownloadListener {

    public final UpdatePermissionCallback holder;

    public UpdateDownloadListener(UpdatePermissionCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(final long max, final long progress) {
        AppGlobal.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: progress 512 of max 2048 gives a bar value of 25 and the text "25.0%".
                DecimalFormat decimalFormat = new DecimalFormat("0.0%");
                int p = (int) ((double) progress / max * 100);
                holder.clickListener.dialog.setProgress(p);
                holder.clickListener.dialog.progressbar
                        .setTextString(
                                decimalFormat.format((double) progress / max));
            }
        });
    }

    @Override
    public void onFailure(String error) {
        AppGlobal.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.showToast("更新失败了QAQ~~");
                // State 0 and progress 0 let the next tap start a fresh download, with the button
                // reading "重试".
                holder.clickListener.dialog.setState(0);
                holder.clickListener.dialog.setProgress(0);
                holder.clickListener.dialog.progressbar.setTextString("重试");
            }
        });
    }

    @Override
    public void onComplete(final String filePath) {
        AppGlobal.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                holder.clickListener.dialog.setState(2);
                holder.clickListener.dialog.progressbar.setTextString("更新");
                Context ctx = holder.clickListener.ctx.activity;
                String path = filePath;
                File file = new File(path);
                Intent intent;
                if (!file.exists()) {
                    intent = null;
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    int api = Build.VERSION.SDK_INT;
                    // From Android N a FileProvider content URI is used instead of a file URI. Its
                    // authority is the package name plus ".fileprovider" and has to match the
                    // provider declared for the app.
                    Uri fileUri = api >= Build.VERSION_CODES.N ? FileProvider
                            .getUriForFile(ctx, ctx.getPackageName() + ".fileprovider",
                                    file) : Uri.fromFile(file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (api >= Build.VERSION_CODES.N) {
                        // These grant flags let the app that receives the intent read the content
                        // URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                }
                ctx.startActivity(intent);
            }
        });
    }
}
