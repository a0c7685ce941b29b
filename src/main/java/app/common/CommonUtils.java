package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util2.AppUtils;
import com.obvavo.sdk.android.alive.ui.api.AliveDetectedResultListener;
import com.obvavo.sdk.android.alive.ui.api.AliveUiEngine;
import com.obvavo.sdk.android.alive.ui.api.AliveUiManager;
import app.util2.Md5Util;
import app.verify.callback.VerifyCallback;
import app.widget.dialog.ProgressDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared helpers: toasts, screen starts, preferences, text checks, logging, and the small pieces
 * of request building (parameter maps, AES/CBC with a key and IV, random session seeds) that the
 * device report and liveness modules use.
 */
public class CommonUtils {

    /** The application, set by {@link #init}. */
    public static Context appContext;
    /** Same as {@link #appContext}, under the name the liveness models read. */
    public static Context context;
    /** The verification app key given to {@link #init}. */
    public static String appKey;

    private static final String SEED_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---------------------------------------------------------------- set-up

    /** Remembers the application and the app key used for verification requests. */
    public static void init(Application application, String key) {
        appContext = application;
        context = application;
        appKey = key;
    }

    /**
     * Starts the real-person verification for this token on the liveness UI through
     * AliveUiManager.startActivity; its result goes to the callback.
     */
    public static void startVerify(Activity activity, String token, final VerifyCallback callback) {
        AliveUiManager.getInstance().startActivity(activity, token, AliveUiEngine.getInstance().getDistance(), false, new AliveDetectedResultListener() {
            @Override
            public void success(double score) {
                callback.onSuccess();
            }

            @Override
            public void fail(String message) {
                callback.onFail(message);
            }
        });
    }

    public static Context getContext() {
        return AppUtils.getAppContext();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    /** Pixels in one dp on this screen, rounded. */
    public static int getDp() {
        return Math.round(getContext().getResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ---------------------------------------------------------------- screens and toasts

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public static void openActivity(Context context, Class<?> activityClass) {
        startActivity(context, activityClass);
    }

    public static void showToast(String message) {
        AppUtils.showWhiteToastCenter(message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A toast of a style: 2 success, 3 error, 4 tip. */
    public static void showToast(int gravity, int offset, int style, String message) {
        AppUtils.showCustomToast(gravity, offset, style, message);
    }

    public static void toastSuccess(String message) {
        showToast(Gravity.CENTER, 0, 2, message);
    }

    public static void toastFail(String message) {
        showToast(Gravity.CENTER, 0, 3, message);
    }

    public static void toastError(String message) {
        showToast(Gravity.CENTER, 0, 3, message);
    }

    public static void toastWarn(String message) {
        showToast(Gravity.CENTER, 0, 4, message);
    }

    public static void toastInfo(String message) {
        showToast(Gravity.CENTER, 0, 4, message);
    }

    public static ProgressDialog createLoadingDialog(Context context) {
        return AppUtils.createProgressDialog(context);
    }

    // ---------------------------------------------------------------- requests

    /** Runs the request on the io threads and delivers to the observer on the main thread. */
    public static <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static <T> void request(Observable<T> observable, Observer<? super T> observer) {
        subscribe(observable, observer);
    }

    public static Map<String, Object> newParamMap(int capacity) {
        return new HashMap<>(capacity);
    }

    /** The parameters as a JSON object, UTF-8. */
    public static byte[] serializeParams(Map<String, ?> params) {
        return new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
    }

    /** The parameters as a URL-encoded form body, UTF-8. */
    public static byte[] encodeParams(Map<String, ?> params) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** URL-encodes text as UTF-8. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The liveness server answers "200" for success. */
    public static boolean isSuccessCode(String code) {
        return "200".equals(code);
    }

    public static boolean isSuccess(String code) {
        return isSuccessCode(code);
    }

    // ---------------------------------------------------------------- encryption of request bodies

    /** 32 random letters and digits: the first 16 serve as an AES key, the rest as its IV. */
    public static String getRandoms() {
        StringBuilder seed = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            seed.append(SEED_CHARS.charAt(RANDOM.nextInt(SEED_CHARS.length())));
        }
        return seed.toString();
    }

    public static String getSessionSeed() {
        return getRandoms();
    }

    /** PKCS#7 padding to whole 16-byte AES blocks. */
    public static byte[] pad(byte[] data) {
        int padding = 16 - data.length % 16;
        byte[] padded = new byte[data.length + padding];
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int i = data.length; i < padded.length; i++) {
            padded[i] = (byte) padding;
        }
        return padded;
    }

    public static byte[] prepareBytes(byte[] data) {
        return pad(data);
    }

    /** AES/CBC over data already padded to whole blocks, with a 16-character key and IV. */
    public static byte[] encrypt(byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encryptBytes(byte[] data, String key, String iv) {
        return encrypt(data, key, iv);
    }

    /** An RSA public key from its Base64 X.509 (SubjectPublicKeyInfo) form. */
    public static java.security.PublicKey decodeKey(String base64Key) {
        try {
            byte[] encoded = android.util.Base64.decode(base64Key, android.util.Base64.NO_WRAP);
            return java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RSA (PKCS#1 v1.5) encryption of data with the public key, as Base64 without line breaks. */
    public static String encrypt(byte[] data, java.security.PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return android.util.Base64.encodeToString(cipher.doFinal(data), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The liveness service's RSA public key (Base64 X.509): a value the build leaves unset, as the other YOUR_* keys. */
    public static String livenessPublicKey = "YOUR_LIVENESS_PUBLIC_KEY";

    /**
     * Headers of a liveness request whose body was encrypted with the seed's two halves as AES key
     * and IV: a JSON body, and the seed itself under the service's public key.
     */
    public static Map<String, Object> buildHeaders(String seed) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Data-Key", encrypt(seed.getBytes(StandardCharsets.UTF_8), decodeKey(livenessPublicKey)));
        return headers;
    }

    /** The MD5 of the text as lower-case hex. */
    public static String hashString(String text) {
        return Md5Util.md5(text);
    }

    // ---------------------------------------------------------------- modules

    /** A new instance through the class's no-argument constructor, or null if it cannot be made. */
    public static Object createInstance(Class<?> moduleClass) {
        try {
            return moduleClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            logException("PROCESS_LOGTAG", "createInstance Exception:", e);
            return null;
        }
    }

    /**
     * Calls the named method with these arguments on a new instance of each module class. A module
     * that fails is logged and skipped.
     */
    public static void invokeModules(String methodName, Class<?>[] parameterTypes, Class<?>[] moduleClasses, Object[] args) {
        if (moduleClasses == null) {
            return;
        }
        for (Class<?> moduleClass : moduleClasses) {
            try {
                Object instance = createInstance(moduleClass);
                if (instance == null) {
                    logMessage("PROCESS_LOGTAG", "instanceObject is null", moduleClass);
                    continue;
                }
                Method method = moduleClass.getMethod(methodName, parameterTypes);
                method.invoke(instance, args);
            } catch (Exception e) {
                logException("PROCESS_LOGTAG", "invokeModules Exception:", e);
            }
        }
    }

    // ---------------------------------------------------------------- preferences

    public static void putString(Context context, String key, String value) {
        AppUtils.putPreference(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        AppUtils.putPreference(context, key, value);
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        return AppUtils.getPreference(context, key, defaultValue);
    }

    // ---------------------------------------------------------------- text

    /** True for null, an empty text, an empty collection or an empty map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** Sets the span over start..end of the text and returns the text as a builder. */
    public static SpannableStringBuilder applySpan(CharSequence text, int start, int end, Object span) {
        SpannableStringBuilder builder = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The app's orange used for highlighted words. */
    public static Object createHighlightSpan() {
        return new ForegroundColorSpan(0xFFFA6400);
    }

    // ---------------------------------------------------------------- logging

    public static void logInfo(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void logDebug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void logError(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    public static void logMessage(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void logValue(String tag, String name, Object value) {
        Log.i(tag, name + " = " + value);
    }

    public static void logKeyValue(String tag, String name, Object value) {
        logValue(tag, name, value);
    }

    public static void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    /** Logs an error code and message of the liveness flow. */
    public static void reportError(String code, String message) {
        Log.e("REPORT_ERROR", code + " " + message);
    }

    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(part);
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- camera and media

    /** Turns the camera preview to match the screen's rotation (from the Camera API docs). */
    public static void setCameraDisplayOrientation(Context context, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /** A new file for a picture (type 1) or a video (type 2) in the app's external files. */
    public static File getOutputMediaFile(Context context, int type) {
        File dir = context.getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, type == 2 ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg");
    }

    /**
     * Turns an NV21 camera frame by 0, 90, 180 or 270 degrees and reorders its chroma to NV12,
     * the semi-planar layout the H.264 encoder takes.
     */
    public static byte[] convertFrame(int degrees, byte[] nv21, int width, int height) {
        int frameSize = width * height;
        byte[] out = new byte[frameSize * 3 / 2];
        boolean swap = degrees == 90 || degrees == 270;
        int outWidth = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = rotate(x, y, width, height, degrees);
                out[p[1] * outWidth + p[0]] = nv21[y * width + x];
            }
        }
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        int outChromaWidth = swap ? chromaHeight : chromaWidth;
        for (int y = 0; y < chromaHeight; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                int[] p = rotate(x, y, chromaWidth, chromaHeight, degrees);
                int src = frameSize + (y * chromaWidth + x) * 2;
                int dst = frameSize + (p[1] * outChromaWidth + p[0]) * 2;
                out[dst] = nv21[src + 1];
                out[dst + 1] = nv21[src];
            }
        }
        return out;
    }

    private static int[] rotate(int x, int y, int width, int height, int degrees) {
        switch (degrees) {
            case 90:
                return new int[]{height - 1 - y, x};
            case 180:
                return new int[]{width - 1 - x, height - 1 - y};
            case 270:
                return new int[]{y, width - 1 - x};
            default:
                return new int[]{x, y};
        }
    }
}
