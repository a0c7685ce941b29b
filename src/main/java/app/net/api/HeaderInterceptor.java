/*
 * Network interceptor that adds uuid, device and version headers to every outgoing request and
 * reports calls that fail. HttpPresenter registers its single shared instance.
 */
package app.net.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.net.request.RequestException;
import app.util2.Logger;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.fenberel.android.kuaibang.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // The uuid header is sent only while a user is set and App.uuid is non-empty; the device
        // header is always android.
        if (App.userInfo != null && !TextUtils.isEmpty(App.uuid)) {
            builder = builder.addHeader("uuid", App.uuid);
            String msg = "UUID";
            String msg2 = App.uuid;
            Logger.info(msg, msg2);
        }
        builder = builder.addHeader("device", "android");
        Context context = BaseApplication.instance;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Reads the installed package's versionName on every request.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        builder = builder.addHeader("version", packageInfo.versionName);
        Request request = builder.build();
        try {
            return chain.proceed(request);
        } catch (Exception ex) {
            String url = request.url().toString();

            // Wraps the failure with the request URL for the error report, then rethrows the
            // original exception so OkHttp and the caller still see the same type.
            RequestException exception = new RequestException("request:" + url, ex);

            Logger.reportError(exception);
            throw ex;
        }

    }
}
