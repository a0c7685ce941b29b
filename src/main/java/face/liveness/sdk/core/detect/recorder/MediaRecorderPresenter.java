/*
 * Records video directly from the preview camera with the platform MediaRecorder, then passes the
 * saved file to the detector. startRecording prepares the recorder against the camera held by
 * CameraPreview, starts it and starts the inherited timer. When the timer reaches the duration it
 * calls stop2, which stops and releases the recorder, relocks the camera and hands the file path
 * to listener3 cast to LivenessDetector. encodeFrame is empty because MediaRecorder reads the
 * camera itself.
 */
package face.liveness.sdk.core.detect.recorder;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;

import app.common.CommonUtils;
import face.liveness.listener.DetectCallback;
import c.k.liveness.api.LivenessDetector;
import face.liveness.preview.CameraPreview;

import java.io.File;
import java.io.IOException;

public class MediaRecorderPresenter extends TimedRecorder implements Recorder{

    // camera id 1, quality 7 (QVGA)
    public CamcorderProfile profile = CamcorderProfile.get(1, 7);
    public int width, height;
    public Camera camera;
    public MediaRecorder mediaRecorder;

    /**
     * Blocks reentry into stop2. It is cleared only when stop2's second block completes, so a
     * throw there leaves it true and later stop2 calls return at once.
     */
    public boolean stopping;
    /**
     * Reset at each start and set once the file is passed to detection. A failed stop deletes the
     * file only while this is still false.
     */
    public boolean saved;
    public DetectCallback listener3;

    public MediaRecorderPresenter(int width, int height, DetectCallback l) {
        super(l);
        this.width = width;
        this.height = height;
        this.listener3 = l;
    }

    public File outputFile;

    @Override
    public void deleteFile() {
        try {
            if (outputFile != null) {
                if (outputFile.exists()) {
                    CommonUtils.logDebug("MediaRecorderPresent", "deleteFileOnSuccess() -> delete: " + outputFile.delete());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始录像
     */
    @Override
    public void startRecording(int second){
        try {
            // initialize video camera
            saved = false;
            // If preparation fails, the recorder is released and no timer is started.
            if (prepareRecorder()) {
                mediaRecorder.start();
                startTimer(second);
            } else {
                // prepare didn't work, release the camera
                releaseRecorder();
            }
        } catch (Exception e){
            e.printStackTrace();
            releaseRecorder();
        }
    }

    @Override
    public void encodeFrame(int v, byte[] nv21) {
    }



    /**
     * Cancels the timer, then resets and releases the recorder. The camera is relocked only when a
     * recorder existed.
     */
    public void releaseRecorder() {
        cancelTimer();
        if (mediaRecorder != null) {
            // clear recorder configuration
            mediaRecorder.reset();
            // release the recorder object
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                // Lock camera for later use i.e taking it back from MediaRecorder.
                camera.lock();
            }
        }
    }

    public void stop2(){
        if (stopping) {return;}
        stopping = true;
        try {
            mediaRecorder.stop();  // stop the recording
        } catch (RuntimeException e){
            Log.d("MediaRecorderPresent", "RuntimeException: stop() is called immediately after start()");
            if (!saved) {
                // With the partial file deleted, the exists() check below fails and no detection
                // is started.
                outputFile.delete();
            }
        }
        try {
            releaseRecorder();
            if (camera != null) {
                camera.lock();         // take camera access back from MediaRecorder
            }
            // 执行结果调用
            if (outputFile.exists()){
                saved = true;
                ((LivenessDetector) listener3).startVideoDetect(outputFile.getAbsolutePath());
            }
            stopping = false;
        } catch (Throwable t){
            CommonUtils.logDebug("MediaRecorderPresent", t.getMessage());
        }
    }


    public final boolean prepareRecorder() {
        // The camera must already be open in CameraPreview. If it is null, unlock throws and
        // startRecording's catch releases the recorder.
        camera = CameraPreview.getInstance().camera;
        // Only the frame size is overridden. Container format, codec, bit rate and frame rate
        // still come from the profile.
        profile.videoFrameWidth = width;
        profile.videoFrameHeight = height;
        mediaRecorder = new MediaRecorder();
        // Step 1: Unlock and set camera to MediaRecorder
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // Step 2: Set sources
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Step 3: Set a CamcorderProfile
        mediaRecorder.setOutputFormat(profile.fileFormat);
        // MediaRecorder requires this order: the source before the output format, and the format
        // before the encoder, rates and size.
        mediaRecorder.setVideoEncoder(profile.videoCodec);
        mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        // Step 4: Set output file
        outputFile = CommonUtils.getOutputMediaFile(CommonUtils.appContext, 2);
        if (outputFile == null){
            // The recorder created above stays set, and startRecording's releaseRecorder releases
            // it and relocks the camera.
            return false;
        }
        mediaRecorder.setOutputFile(outputFile.getPath());

        // 270 is a rotation hint stored in the file's metadata. The frames themselves are not
        // rotated.
        mediaRecorder.setOrientationHint(270);
        // Step 6: Prepare configured MediaRecorder
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.d("MediaRecorderPresent", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        } catch (IOException e) {
            Log.d("MediaRecorderPresent", "IOException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        }
        return true;
    }

    @Override
    public void remove() {
        cancelTimer();
        try {
            releaseRecorder();
        } catch (Throwable t) {
            // The preview released the camera at stop already, so locking it again throws.
            CommonUtils.logDebug("MediaRecorderPresent", t.getMessage());
        }
        listener3 = null;
    }
}
