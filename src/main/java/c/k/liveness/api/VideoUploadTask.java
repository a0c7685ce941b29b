/*
 * Background task that reads the recorded video file, pads it and encrypts it with a key and IV
 * taken from getRandoms(), then Base64-encodes it. It packs the encoded video and randoms into
 * JSON, setting result.key to 200 on success or 500 on failure. onPostExecute then passes 200
 * results to VideoDetectModel.startDetect and reports anything else.
 */
package c.k.liveness.api;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.alive.sdk.face.base.thread.ExecutorFactory;
import com.alive.sdk.face.base.util.KeyValue;
import face.liveness.sdk.core.detect.recorder.Recorder;
import app.common.CommonUtils;

/** 读取视频文件，加密并Base64编码后提交检测 */
public class VideoUploadTask extends ExecutorFactory.BaseRequest {

    public final VideoDetectModel api;
    public final String filePath;
    public final SessionHolder callback;

    public VideoUploadTask(VideoDetectModel api, String url, String filePath, SessionHolder callback) {
        super(url);
        this.api = api;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void doInBackground(KeyValue<Integer, String> result) {
        try {
            String randoms = CommonUtils.getRandoms();
            // randoms must be at least 16 characters. The first 16 become the key and the
            // remainder the IV. A shorter string throws, which is caught below and yields 500.
            String aesKey = randoms.substring(0, 16);
            String iv = randoms.substring(16);
            FileInputStream fis = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            try {
                // The whole file is read into memory in 8 KB chunks before it is encrypted.
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                // The finally block closes the file even when a read fails partway through.
                fis.close();
            }
            bos.close();
            byte[] encrypt = CommonUtils.encrypt(CommonUtils.pad(bos.toByteArray()), aesKey, iv);
            // Base64.DEFAULT inserts line breaks into the encoded text, and that text is sent as
            // it stands.
            String encoded = Base64.encodeToString(encrypt, Base64.DEFAULT);
            Map<String, String> params = new HashMap<>();
            params.put("base64", encoded);
            // randoms travels with the payload so startDetect can pass it to buildHeaders.
            params.put("randoms", randoms);
            JSONObject json = new JSONObject(params);
            result.key = 200;
            result.value = json.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            result.key = 500;
            result.value = e.toString();
        }
        // This runs after both success and failure, so the recorder's file is deleted either way.
        // Deletion is skipped only when there is no callback or no recorder.
        if (callback != null) {
            Recorder recorder = callback.detector.frameHandler;
            if (recorder != null) {
                recorder.deleteFile();
            }
        }
    }

    @Override
    public void onPostExecute(long cost, KeyValue<Integer, String> response) {
        try {
            // Only key 200 reaches startDetect, with mode "BASE64". A 500 result is reported with
            // the exception text as its message.
            if (response.key == 200) {
                api.startDetect("BASE64", response.value);
            } else {
                CommonUtils.reportError(String.valueOf(response.key), response.value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
