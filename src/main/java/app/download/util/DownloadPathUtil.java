/*
 * Works out the download folder once and caches it in a static field. It uses the app-specific
 * external Downloads directory, or the internal files directory if that lookup throws, each with a
 * trailing slash. Every call logs the path and creates the folder if it is missing.
 */
package app.download.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 下载池路径
 */
public final class DownloadPathUtil {

    public static String downloadPath = "";

    public static String getDownloadDir(Context context) {
        if (TextUtils.isEmpty(downloadPath)) {
            try {
                downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
            } catch (Exception e) {
                e.printStackTrace();
                // Also reached when getExternalFilesDir returns null, since the resulting
                // NullPointerException is caught here.
                downloadPath = context.getFilesDir().getAbsolutePath() + "/";
            }
        }
        Log.i("json", "download_file_path = " + downloadPath);
        try {
            File dirFile = new File(downloadPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadPath;
    }
}
