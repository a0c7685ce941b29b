/*
 * Forwarding source that keeps a running count of bytes read. After every read it reports that
 * count and the body's content length to the download listener.
 */
package app.util2;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {

    public final ProgressResponseBody body;
    public       long                 bytesRead = 0;

    public ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadTmp = super.read(sink, byteCount);
        // The end-of-stream -1 adds nothing but still triggers a last report; the total is -1 when
        // the length is unknown.
        bytesRead += bytesReadTmp != -1 ? bytesReadTmp : 0;
        ProgressResponseBody.ProgressListener listener = body.listener;
        ((ProgressListenerAdapter) listener).listener.onProgress(body.contentLength(), bytesRead);
        return bytesReadTmp;
    }
}
