/*
 * Passes a downloaded certificate file on to a ResultListener. A failure is only reported, so the
 * listener is not called in that case.
 */
package app.service.oss;

import app.net.callback.ResultListener;
import app.util2.DownloadListener;
import app.util2.Logger;

import java.io.File;
import java.text.DecimalFormat;

public class CertDownloadListener implements DownloadListener {

    public final ResultListener<File> callback;

    public CertDownloadListener(ResultListener<File> callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        Logger.reportError(new Exception("证书下载失败:" + error));
    }

    @Override
    public void onComplete(String url) {
        // The completed value is used as a local file path and is not fetched again.
        File file = new File(url);
        callback.onResult(file);
    }

    @Override
    public void onProgress(long totalSize, long currentSize) {
        DecimalFormat format = new DecimalFormat("0.0%");
        // Fraction of bytes received, with one decimal; for example, 512 of 1024 gives 50.0%.
        String percent = format.format((double) currentSize / totalSize);
        Logger.info(Logger.tag, "OAID证书下载中=====>" + percent);
    }
}
