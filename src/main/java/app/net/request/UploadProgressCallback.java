/*
 * Forwards OSS upload progress to a ResultListener as a two-element Long array of current and
 * total bytes, logging each step. With a null listener, progress is only logged.
 */
package app.net.request;

import app.net.callback.ResultListener;
import app.util2.Logger;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class UploadProgressCallback implements OSSProgressCallback {

    public final ResultListener callback;

    public UploadProgressCallback(ResultListener callback){
        this.callback = callback;
    }

    @Override
    public void onProgress(Object o, long currentSize, long totalSize) {
        PutObjectRequest p = (PutObjectRequest) o;

        Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        if(callback != null){
            callback.onResult(new Long[]{currentSize, totalSize});
        }
    }
}
