/*
 * Carries a DownloadListener where a ProgressListener is required; ProgressSource casts back to
 * reach it.
 */
package app.util2;

public final class ProgressListenerAdapter implements ProgressResponseBody.ProgressListener {

    public final DownloadListener listener;

    public ProgressListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

}
