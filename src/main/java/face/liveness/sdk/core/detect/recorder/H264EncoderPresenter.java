/*
 * Records camera frames into an MP4 file with a hardware AVC encoder and a MediaMuxer, then hands
 * the finished file to the detector for video liveness detection. startRecording configures and
 * starts the encoder and opens the muxer on an output file. encodeFrame is fed each frame: it
 * queues the frame, drains encoded output into the muxer, and on the format change adds the track,
 * starts the muxer and starts the inherited timer. When the timer reaches the duration it calls
 * stop2, which tears down the encoder and muxer and passes the file path to listener4 cast to
 * LivenessDetector.
 */
package face.liveness.sdk.core.detect.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.common.CommonUtils;
import face.liveness.error.DetectFlags;
import face.liveness.listener.DetectCallback;
import c.k.liveness.api.LivenessDetector;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class H264EncoderPresenter extends TimedRecorder implements Recorder{

    public MediaCodec encoder;
    public MediaMuxer muxer;
    /**
     * Valid only after encodeFrame has seen the format change and added the track.
     */
    public int trackIndex;
    public int width, height, durationSeconds;

    public DetectCallback listener4;

    /**
     * Lets encodeFrame drop frames once stop2 has begun. It is cleared again at each
     * startRecording.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);

    @Override
    public void startRecording(int second) {
        durationSeconds = second;
        stopped.set(false);
        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, height, width);
            // Bit rate is five bits per pixel per second, so 640x480 gives 5 * 307200 = 1,536,000
            // bps.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 5 * width * height);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);

            // Requests a key frame every second of video.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
        } catch (Exception e){
            e.printStackTrace();
            // If the encoder fails, no muxer is opened and DetectFlags.recording is left
            // unchanged.
            return;
        }

        // stop2 nulls the muxer, so each new recording opens a fresh file.
        if (muxer == null) {
            try {
                // When this returns null or throws, the code falls back to a timestamped file in
                // the app's files directory.
                outputFile = CommonUtils.getOutputMediaFile(CommonUtils.appContext, 2);
                if (outputFile == null){
                    createOutputFile();
                }
            } catch (Exception e){
                try {
                    createOutputFile();
                } catch (Exception e2){
                    e2.printStackTrace();
                }
            }
            try {
                muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DetectFlags.recording.set(true);
    }

    public final void createOutputFile() {
        // The timestamp has one-second resolution, so two calls within the same second produce the
        // same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String fileName;
        fileName = "VID_" + format.format(new Date()) + ".mp4";
        outputFile = new File(CommonUtils.appContext.getFilesDir(), fileName);
    }

    public File outputFile;

    @Override
    public void deleteFile() {
        try {
            if (outputFile != null) {
                if (outputFile.exists()) {
                    CommonUtils.logDebug("NV21EncoderH264Present", "deleteFileOnSuccess() -> delete: " + outputFile.delete());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void remove() {
        cancelTimer();
        listener4 = null;
        // A recording still running is stopped; with listener4 cleared no detection follows.
        if (encoder != null) {
            stop2();
        }
    }

    public H264EncoderPresenter(int width, int height, DetectCallback l) {
        super(l);
        this.width = width;
        this.height = height;
        this.listener4 = l;
    }

    @Override
    public void encodeFrame(int v, byte[] nv21) {
        // Frames arriving after stop2 has started are ignored, so they never touch a released
        // encoder.
        if (stopped.get()){
            return;
        }
        try {
            byte[] bytes = CommonUtils.convertFrame(v, nv21, width, height);
            ByteBuffer[] inputBuffers = encoder.getInputBuffers();
            ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
            // A timeout of -1 blocks until an input buffer is free.
            int index = encoder.dequeueInputBuffer(-1);
            if (index >= 0) {
                ByteBuffer buffer = inputBuffers[index];
                buffer.clear();
                buffer.put(bytes, 0, bytes.length);

                // The presentation time is in microseconds, taken from nanoTime.
                encoder.queueInputBuffer(index, 0, bytes.length, System.nanoTime() / 1000, 0);
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // A timeout of 0 polls without waiting. The loop drains every output buffer that is
            // ready and exits on the first negative status.
            int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
            while (outputIndex >= 0) {
                ByteBuffer buffer = outputBuffers[outputIndex];
                byte[] outData = new byte[bufferInfo.size];
                buffer.get(outData);
                // get() moved the position to the end, so position and limit are reset to the
                // encoded slice that bufferInfo describes before it is written.
                buffer.position(bufferInfo.offset);
                buffer.limit(bufferInfo.offset + bufferInfo.size);

                muxer.writeSampleData(trackIndex, buffer, bufferInfo);
                encoder.releaseOutputBuffer(outputIndex, false);
                outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);

            }

            // The format-change status ends the drain loop. Only here is the track added and the
            // muxer started, so the recording timer counts from the first encoder output rather
            // than from startRecording.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = encoder.getOutputFormat();
                trackIndex = muxer.addTrack(newFormat);
                muxer.start();
                startTimer(durationSeconds);
            }
        } catch (Throwable t){
            // Any failure loses only the current frame. The next call tries again.
            t.printStackTrace();
        }
    }

    public void stop2(){
        // Set first, so frames that arrive while the encoder is being stopped are skipped.
        stopped.set(true);
        try {
            encoder.stop();
            encoder.release();
            encoder = null;
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // MediaMuxer.stop throws if the muxer was never started or got no samples. The finally
            // block releases it in every case.
            muxer.stop();
        } catch (RuntimeException e){
            CommonUtils.logDebug("NV21EncoderH264Present", "RuntimeException: mediaMuxer stop() is called immediately!");
        } finally {
            if (muxer != null) {
                muxer.release();
                muxer = null;
            }
        }

        try {
            // stop2 normally runs on the timer task. Shutting the scheduler down here ends further
            // ticks before detection starts.
            cancelTimer();
            // 执行结果调用
            if (outputFile.exists()){
                ((LivenessDetector) listener4).startVideoDetect(outputFile.getAbsolutePath());
            }
        } catch (Throwable t){
            CommonUtils.logError("NV21EncoderH264Present", t.getMessage());
        }
    }
}
