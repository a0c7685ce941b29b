/*
 * Shared static state and helpers around the system download service. queryStatus reads the status
 * column for one task. registerProgressObserver keeps a single DownloadProgressObserver on the
 * downloads content URI and swaps out the previous one each time, so only the latest registered
 * task reports progress. taskIdMap is filled by DownloadConfirmListener and trimmed by the
 * observer when a download succeeds.
 */
package app.download.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 系统下载服务管理
 * 1、查询任务状态
 * 2、注册、取消监听
 */
public final class DownloadHelper {
    public static java.util.HashMap<String, String> fileNameMap = new java.util.HashMap<>();
    public static java.util.HashMap<String, Integer> taskIdMap = new java.util.HashMap<>();

    /**
     * The observer currently registered; each registerProgressObserver call replaces it.
     */
    public static DownloadProgressObserver progressObserver;

    /**
     * Returns the DownloadManager status for taskId, or -1 when no row matches or the query
     * throws; the cursor is closed on every path.
     */
    public static int queryStatus(Context context, int taskId) {
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(taskId);
            cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            int status = -1;
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex("status"));
            }
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册服务监听
     */
    public static void registerProgressObserver(Context context, Handler handler, int taskId) {
        try {
            // Unregistering first keeps at most one observer live, so earlier tasks stop posting
            // to their handler.
            if (progressObserver != null) {
                context.getContentResolver().unregisterContentObserver(progressObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 初始化下载进度监听
            progressObserver = new DownloadProgressObserver(context, handler);
            progressObserver.downloadId = taskId;
            // Descendants are included so that changes to any single download's URI under this
            // root also trigger onChange.
            context.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true,
                    progressObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
