/*
 * ResponseBody wrapper that passes the content type and length through from the wrapped body.
 * Bytes read from it go through a ProgressSource, which counts them.
 */
package app.util2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody   delegate;

    public final ProgressListener listener;

    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one stream and one running byte
        // count.
        if (bufferedSource == null) {
            Source sourceTmp = delegate.source();
            bufferedSource = Okio.buffer(new ProgressSource(this, sourceTmp));
        }
        return bufferedSource;
    }

    /**
     * Declares no methods; ProgressSource requires the supplied listener to be a
     * ProgressListenerAdapter.
     */
    public interface ProgressListener {

    }
}
