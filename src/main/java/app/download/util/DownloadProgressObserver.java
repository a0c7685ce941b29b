/*
 * Watches the download provider and turns each change into a progress message for one download. On
 * each onChange it queries DownloadManager for downloadId and stores the byte counts, URI and
 * status in fields. It then sends the handler a what=1 message with the status in arg1, the
 * percent in arg2 and the URI in obj. Once the download succeeds, it also removes the taskIdMap
 * entry keyed by that URI.
 */
package app.download.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

public final class DownloadProgressObserver extends ContentObserver {
    public DownloadManager downloadManager;
    /**
     * Must be set before the observer is registered; DownloadHelper sets it right after
     * construction.
     */
    public int downloadId;
    public Handler handler;

    public int bytesDownloaded;
    /**
     * 文件总大小
     */
    public int totalBytes;
    /**
     * 下载地址
     */
    public String uri;
    /**
     * 下载状态
     */
    public int status;

    public DownloadProgressObserver(Context context, Handler handler) {
        // Passing the handler to super makes onChange run on that handler's thread.
        super(handler);
        this.handler = handler;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = null;
        try {
            // 查询下载管理器中是否有指定id
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载多少
                bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总计大小
                totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载地址
                uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                //下载状态
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                int progress = 0;
                if (handler != null) {
                    Message message = new Message();
                    message.what = 1;

                    if (totalBytes > 0) {
                        // Float division keeps the fraction before scaling, e.g. 512 of 2048 bytes
                        // gives 0.25 * 100 = 25; while the total size is still unknown it is not
                        // positive, so progress stays 0.
                        progress = (int) ((bytesDownloaded * 1.0f / totalBytes) * 100);
                    }
                    message.arg1 = status;
                    message.arg2 = progress;
                    message.obj = uri;
                    handler.sendMessage(message);
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL && DownloadHelper.taskIdMap.containsKey(uri)) {
                    DownloadHelper.taskIdMap.remove(uri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
