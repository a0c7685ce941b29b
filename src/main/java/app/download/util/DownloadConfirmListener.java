/*
 * Dialog click handler that starts a prepared DownloadManager request once the user confirms. It
 * points the request at filePath, enqueues it and records the task id in DownloadHelper.taskIdMap
 * under taskKey. When a handler is given, it also registers a progress observer so the handler
 * receives updates.
 */
package app.download.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

import app.common.CommonUtils;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final String filePath;
    public final DownloadManager downloadManager;
    public final DownloadManager.Request request;
    public final String taskKey;
    public final Handler handler;

    public DownloadConfirmListener(DownloadManager.Request request, String filePath, DownloadManager downloadManager, String taskKey, Handler handler, Activity activity) {
        this.request = request;
        this.filePath = filePath;
        this.downloadManager = downloadManager;
        this.taskKey = taskKey;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 设置保存位置
        request.setDestinationUri(Uri.fromFile(new File(filePath)));
        long taskId = downloadManager.enqueue(request);
        // Narrowed to int to match taskIdMap's value type and the observer's downloadId field.
        DownloadHelper.taskIdMap.put(taskKey, (int) taskId);
        if (handler != null) {
            DownloadHelper.registerProgressObserver(activity, handler, (int) taskId);
        }
        CommonUtils.showToast(activity, "当前任务正在下载中，可在通知栏查看");
    }
}
