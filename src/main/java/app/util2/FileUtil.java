/*
 * File-system helpers: the app's external-storage directory path, recursive deletion and emptying
 * of directories, recursive size in bytes, and extension lookup. deleteDir and clearDir walk a
 * directory the same way. They remove files through deleteFile and subdirectories through
 * deleteDir. Both stop at the first failure and leave the remaining entries in place.
 */
package app.util2;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /**
     * 获取SDCard下以包名命名的目录路径
     */
    public static String getSdcardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // An unmounted card yields this fixed text rather than null, so callers must check for
            // it before using the result as a path.
            return "sdcard unable!";
        }
        return Environment.getExternalStorageDirectory().getPath() + File.separator + AppUtils.getAppContext().getPackageName() + File.separator;
    }

    /**
     * 删除文件目录 及 目录下的文件
     */
    public static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, which counts as a failure here.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isFile()) {
                if (!deleteFile(file)) {
                    return false;
                }
            } else if (file.isDirectory()) {
                if (!deleteDir(file)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        // A missing file counts as deleted; an existing directory gives false, because only
        // regular files are removed.
        return !file.exists() || file.isFile() && file.delete();
    }

    /**
     * 清空文件夹内容
     */
    public static boolean clearDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        // Unlike deleteDir, an unlistable directory counts as success here, and the directory
        // itself is kept.
        if (files == null || files.length == 0) {
            return true;
        }
        for (File file : files) {
            if (file.isFile()) {
                if (!deleteFile(file)) {
                    return false;
                }
            } else if (file.isDirectory()) {
                if (!deleteDir(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static long getFileSize(String path) {
        long size = 0;
        File f = new File(path);
        if (f.exists()) {
            if (f.isDirectory()) {
                // Sums file lengths recursively; a missing path or an unlistable directory gives 0.
                File[] sons = f.listFiles();
                for (File son : sons == null ? new File[0] : sons) {
                    size += getFileSize(son.getPath());
                }
            } else {
                size = f.length();
            }
        }
        return size;
    }

    public static String getFileSuffix(String fileName, String defaultSuffix) {
        if (TextUtils.isEmpty(fileName)) {
            // An empty name returns an empty string, not defaultSuffix.
            return "";
        }
        int index = fileName.lastIndexOf('.');
        // The dot must sit within the last six characters. a.jpeg gives .jpeg (6 - 1 = 5), while
        // x.backup1 gives 9 - 1 = 8 and returns defaultSuffix.
        if (index != -1 && (fileName.length() - index <= 6)) {
            return fileName.substring(index);
        }
        return defaultSuffix;
    }
}
