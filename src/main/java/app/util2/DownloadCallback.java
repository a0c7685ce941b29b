/*
 * OkHttp callback that streams a downloaded response body into a file under saveDir and reports
 * the outcome to a DownloadListener. The file name is the URL-encoded full URL plus the extension
 * of the URL's last path segment. An existing file with that name is overwritten. Listener calls
 * come on whichever thread OkHttp runs this callback on.
 */
package app.util2;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {

    public final DownloadListener listener;
    public final String           url;
    public final String           saveDir;

    public DownloadCallback(DownloadListener listener, String url, String saveDir) {
        this.listener = listener;
        this.url = url;
        this.saveDir = saveDir;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // When external storage is not mounted the download is dropped, but the response is still
        // closed so its connection is released.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            listener.onFailure("外部储存卡不可访问");
            response.close();
            return;
        }
        InputStream is = null;
        // A 50 KB buffer, reused for every read of the copy loop.
        byte[] buf = new byte[51200];
        FileOutputStream fos = null;
        try {
            // Example: for .../files/app-1.2.apk the last segment is app-1.2.apk and the suffix is
            // .apk; a segment with no dot gives an empty suffix.
            String lastSegment = url.substring(url.lastIndexOf('/') + 1);
            int dot = lastSegment.lastIndexOf('.');
            String suffix = dot >= 0 ? lastSegment.substring(dot) : "";
            String encodeUrl;
            try {
                encodeUrl = AppUtils.urlEncodeQuietly(url);
            } catch (Exception e) {
                e.printStackTrace();
                encodeUrl = null;
            }
            String fileName = encodeUrl + suffix;
            File dirFile = new File(saveDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            response.body().contentLength();
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            listener.onComplete(file.getAbsolutePath());

        } catch (Exception e) {
            // A failure while naming, creating or copying the file is reported with the
            // exception's message, which can be null.
            listener.onFailure(e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            response.close();
        }
    }
}
