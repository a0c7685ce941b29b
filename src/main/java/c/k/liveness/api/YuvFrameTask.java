/*
 * Background task for one camera preview frame. run converts the NV21 bytes to JPEG, rotates the
 * image and uploads it through FaceDetectApiModel.uploadFace, which fills the result Pair.
 * onComplete reads that Pair, turns it into a prompt through parseAliveResult or a failure tip,
 * and shows it as a toast.
 */
package c.k.liveness.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import face.common.task.request.BaseRequest;
import app.prefs.Pair;
import c.k.liveness.resource.AliveStringIds;
import face.liveness.error.DetectFlags;
import face.liveness.listener.DetectEventHandler;
import face.liveness.preview.CameraPreview;
import app.common.CommonUtils;

public class YuvFrameTask extends BaseRequest {

    public final FaceDetectApiModel detectApi;
    public final byte[] frameData;
    public final DetectEventHandler actionsCallback;

    public YuvFrameTask(FaceDetectApiModel videoDetectApi, String tag, byte[] data, DetectEventHandler callback){
        super(tag);
        detectApi = videoDetectApi;
        frameData = data;
        actionsCallback = callback;
    }

    @Override
    public void run(Pair<Integer, String> result) {
        try {
            Camera.Size previewSize = CameraPreview.getInstance().previewSize;
            // The bytes are read as NV21 using the current preview width and height.
            YuvImage image = new YuvImage(frameData, ImageFormat.NV21, previewSize.width, previewSize.height, null);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The full frame is compressed at quality 80.
            image.compressToJpeg(new Rect(0, 0, previewSize.width , previewSize.height ), 80, bos);

            byte[] jpgData = bos.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpgData, 0, jpgData.length);
            bos.close();

            Matrix matrix = new Matrix();
            // Rotating by 270 degrees turns a 640x480 landscape frame into 480x640 portrait, which
            // is the orientation isFaceInRect assumes.
            matrix.postRotate(270);
            Bitmap resultBm = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);

            FaceDetectApiModel.uploadFace(detectApi, resultBm, result);
        }catch (Exception e){
            result.key = 600;
            result.value = e.getMessage();
        }

    }

    @Override
    public void onComplete(long cost, Pair<Integer, String> result) {
        try{
            String errorMessage;
            // The uploading flag is cleared first, whatever the outcome.
            DetectFlags.uploading.set(false);
            if(result.key == 200){
                errorMessage = FaceDetectApiModel.parseAliveResult(detectApi, result.value, actionsCallback);
            }else {
                // 600 means local preview failure, and any other non-200 key means network
                // failure.
                errorMessage = result.key==600 ? CommonUtils.context.getString(AliveStringIds.jm_alive_preview_fail) : CommonUtils.context.getString(AliveStringIds.jm_alive_network_failed);
            }

            CommonUtils.logInfo(FaceDetectApiModel.class.getSimpleName(),"用时：" + cost  + "毫秒");

            // Every outcome, including the pass tip, is shown as a toast; exceptions here are only
            // printed.
            CommonUtils.showToast(errorMessage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
