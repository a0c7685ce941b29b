/*
 * Opens an already downloaded file from a file row by starting an ACTION_VIEW intent from the
 * adapter's Context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;

import app.util2.AppUtils;

public final class OpenFileListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final File file;

    @Override
    public final void onClick(View it) {
        File file = this.file;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets the adapter's Context start the activity even when that Context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The type is fixed to the Excel MIME type whatever the file's suffix, so the system
        // offers apps registered for that type.
        String mime = "application/vnd.ms-excel";
        intent.setDataAndType(AppUtils.getUriForFile(intent, file), mime);

        Context context = this.adapter.context;
        context.startActivity(intent);
    }

    public OpenFileListener(FileAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
