/*
 * Receives download progress, a failure reason, or the saved file's path.
 */
package app.util2;

public interface DownloadListener {

    void onProgress(long total, long progress);

    void onFailure(String reason);

    void onComplete(String path);
}
