/*
 * Obtains a device identifier through the MdidSdkHelper SDK, falling back to the telephony device
 * id or ANDROID_ID. The constructor loads the native library unless the device lists an x86 ABI.
 * downloadCert fetches a certificate config, stores its expiry and downloads the PEM file, which
 * loadPemFromFile reads into text. initSdk then starts the SDK with this object as listener.
 * onSupport settles the final value, saves it under OAID_VALUE and passes it to the listener
 * stored by initSdk.
 */
package app.service.oss;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.net.callback.ResultListener;
import app.net.proxy.ApiCallback;
import app.net.response.ApiResponse;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.util2.Logger;

import com.alibaba.fastjson.JSONObject;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * 获取OAID
 */
public class OaidManager implements IIdentifierListener{
    /**
     * Shared instance read by getInstance, which throws a RuntimeException while this is still
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    public static OaidManager instance;

    public static OaidManager getInstance(){
        if (instance == null) {
            throw new RuntimeException("OAIDManager not init!");
        }
        return instance;
    }

    public Context context;

    /**
     * Set by the certificate init callback to the InitCert result; false until then.
     */
    public boolean certInitOk = false;

    /**
     * Last identifier chosen by onSupport; it can be null when the phone-state permission is
     * missing.
     */
    public String oaid;

    public OnOaidListener listener;

    /**
     * Read only by the constructor in this class.
     */
    public boolean sdkEnabled = true;

    /**
     * Any x86 ABI disables the SDK, so msaoaidsec is not loaded. A version mismatch is only
     * reported. Because context is assigned first, a caught exception still leaves context set.
     */
    public OaidManager(Context context){
        this.context = context;
        try {
            // Logs the full ABI list, for example [arm64-v8a, armeabi-v7a], before scanning it.
            String abis = Arrays.toString(Build.SUPPORTED_ABIS);
            Logger.info(Logger.tag, "CPU：" + abis);
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi.equals("x86")) {
                    sdkEnabled = false;
                }
            }
            if (sdkEnabled) {
                System.loadLibrary("msaoaidsec");
                int version = MdidSdkHelper.SDK_VERSION_CODE;
                if (version != 20220420) {
                    Log.e("DemoHelper", "SDK version incorrect.");
                    throw new RuntimeException("SDK version incorrect");
                }
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    /**
     * Fetches the certificate config for this package and, on success, downloads the file at its
     * url into certDir; callback receives the downloaded File. Nothing is sent when the presenter
     * has no api, and callback only runs after a successful config call and download.
     */
    public final void downloadCert(ResultListener<File> callback, final String certDir) {
        CertRequest presenter = new CertRequest(new ApiCallback<JSONObject>() {
            @Override
            public void onStart2() {
                Logger.info(Logger.tag, "正在下载OAID证书....");
            }

            @Override
            public void onError2(int code, String msg) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    String endTime = data.getString("end_time");
                    // end_time is saved under OAID_CERT_EXPIRED_TIME before the download starts,
                    // so it is stored even if the download then fails.
                    AppUtils.putPreference(context, "OAID_CERT_EXPIRED_TIME", endTime);
                    File cDir = new File(certDir);
                    if (!cDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        cDir.mkdirs();
                    }
                    String pemUrl = data.getString("url");
                    AppUtils.fetchUrl(pemUrl, certDir, new CertDownloadListener(callback));
                }
            }
        });
        if (presenter.api != null) {
            Observable<ApiResponse<JSONObject>> ob = ((UserApi) presenter.api).getOaIdConfig(context.getPackageName());
            AppUtils.subscribe(ob, new OaidCertObserver(presenter));
        }
    }

    /**
     * Runs InitSdk with a 5000 ms global timeout and this object as the identifier listener. For
     * the five failure codes it calls onSupport itself with a new IdSupplierImpl. For the delayed,
     * synchronous and unknown codes it returns without calling onSupport here. Any exception is
     * reported and swallowed.
     */
    public final void initSdk(OnOaidListener callback) {
        try {
            // Assigned first, so onSupport finds the caller's listener whether it is called below
            // or by the SDK.
            listener = callback;
            long start = System.currentTimeMillis();
            MdidSdkHelper.setGlobalTimeout(5000L);
            int errCode = MdidSdkHelper.InitSdk(context, true, this);
            long end = System.currentTimeMillis();
            long cost = end - start;
            Log.d("DemoHelper", "call sdk time used(ms): " + cost);
            IdSupplier supplier = new IdSupplierImpl();
            if (errCode == 1008616) {
                Log.w("DemoHelper", "cert not init or check not pass");
            } else if (errCode == 1008612) {
                Log.w("DemoHelper", "device not supported");
            } else if (errCode == 1008613) {
                Log.w("DemoHelper", "failed to load config file");
            } else if (errCode == 1008611) {
                Log.w("DemoHelper", "manufacturer not supported");
            } else if (errCode == 1008615) {
                // sdk 调用出错，不能获取任何id
                Log.w("DemoHelper", "sdk call error");
            } else if (errCode == 1008614) {
                // 获取接口是异步的，结果会在回调中返回
                Log.i("DemoHelper", "result delay (async)");
                return;
            } else if (errCode == 1008610) {
                // 获取接口是同步的
                Log.i("DemoHelper", "result ok (sync)");
                return;
            } else {
                Log.w("DemoHelper", "getDeviceIds: unknown code: " + errCode);
                return;
            }
            onSupport(supplier);
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    /**
     * 支持OAID的回调
     */
    @Override
    public void onSupport(IdSupplier ids) {
        boolean isSupport = ids.isSupported();
        boolean isLimited = ids.isLimited();
        oaid = ids.getOAID();
        String vaid = ids.getVAID();
        String aaid = ids.getAAID();
        StringBuilder builder = new StringBuilder("support: ")
                .append(isSupport ? "true" : "false")
                .append("\nlimit: ")
                .append(isLimited ? "true" : "false")
                .append("\nOAID: ")
                .append(oaid)
                .append("\nVAID: ")
                .append(vaid)
                .append("\nAAID: ")
                .append(aaid)
                .append("\n");
        Logger.debug("DemoHelper", "onSupport: ids: \n" + builder.toString());

        // On Android 10 and later with support, the SDK's OAID is kept; otherwise it is replaced
        // below. For example, an Android 9 phone with READ_PHONE_STATE granted and a non-null
        // getDeviceId ends with that device id, while a tablet whose phone type is NONE ends with
        // ANDROID_ID.
        if (Build.VERSION.SDK_INT >= 29 && isSupport) {
            // AndroidQ 直接获取OAID
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean hasTelephony = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
            if (hasTelephony) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = null;
                int permission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission only a toast is shown and deviceId stays null, so
                    // null is saved and passed to the listener.
                    AppUtils.showToast("请先获取读取手机设备权限");

                } else {
                    // Falls back to ANDROID_ID on Android 10+ or when getDeviceId returns null.
                    if (Build.VERSION.SDK_INT < 29 && telephonyManager.getDeviceId() != null) {
                        deviceId = telephonyManager.getDeviceId();
                    } else {
                        deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }

                oaid = deviceId;
            } else {
                oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        // Written on every onSupport call, including null results.
        AppUtils.putPreference(context, "OAID_VALUE", oaid);

        if (listener != null) {
            listener.onOaidGot(oaid);
        }
    }

    /**
     * Reads the file line by line and ends each line with a newline, so a\r\nb becomes a\nb\n.
     * Both streams are closed by try-with-resources. On an IOException the callback still runs,
     * with empty text.
     */
    public final void loadPemFromFile(File file, ResultListener<String> callback) {
        try (FileInputStream isr = new FileInputStream(file);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(isr))) {
            String readLine;
            StringBuilder sb = new StringBuilder();
            while ((readLine = bufferedReader.readLine()) != null) {
                sb.append(readLine);
                sb.append('\n');
            }
            callback.onResult(sb.toString());
        } catch (IOException e) {
            Log.e("DemoHelper", "loadPemFromAssetFile failed");
            callback.onResult("");
        }
    }

    /**
     * Receives the identifier chosen by onSupport, which can be null.
     */
    public interface OnOaidListener {
        void onOaidGot(String oaid);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its OaidManager. downloadCert
     * uses its api field for the config call, and OaidCertObserver uses its handler.
     */
    public class CertRequest extends BasePresenter<ApiCallback<JSONObject>> {

        public CertRequest(ApiCallback<JSONObject> handler) {
            super(handler);
        }
    }
}
