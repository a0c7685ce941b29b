/*
 * Builds the Retrofit client that presenters use for HTTP calls. createConfig assembles an OkHttp
 * client from timeouts, the shared HeaderInterceptor, a logger for header names and a basic
 * request logger. It uses the base URL to choose whether to bypass the system proxy, and pairs the
 * client with an RxJava2 call adapter and the converter from createConverterFactory. getBaseUrl
 * reads the base URL from AppPrefs the first time it finds the value empty and keeps it in
 * baseUrl. The default converter is Gson with a fixed date pattern that leaves a few fields out of
 * serialization, and subclasses can replace it by overriding createConverterFactory.
 */
package app.net.api;

import android.text.TextUtils;

import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.share.AppPrefs;
import app.util2.Logger;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class HttpPresenter<V extends ErrorHandler, API> extends ApiProxy<V, API> {
    /**
     * Null until first read; setting a non-empty value beforehand makes getBaseUrl use it instead
     * of AppPrefs.
     */
    public String baseUrl = null;

    public HttpPresenter(V view) {
        super(view);
    }

    public String getBaseUrl() {
        // An empty host from AppPrefs is stored but still counts as empty, so each call reads
        // AppPrefs again until a non-empty value comes back.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = AppPrefs.getHost();
        }
        return baseUrl;
    }

    @Override
    public Retrofit createConfig() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status, size and timing, without headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Call, connect, read and write are each capped at 20 seconds. Network interceptors run in
        // the order added, so the header logger sees the uuid, device and version headers. The
        // request logger is an application interceptor and runs before HeaderInterceptor, so it does
        // not see them.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .callTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true).addNetworkInterceptor(HeaderInterceptor.instance)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Only header names are logged, so values such as the uuid never reach
                        // this log.
                        Request request = chain.request();
                        Headers headers = request.headers();
                        int size = headers.size();
                        for (int i = 0; i < size; i++) {
                            Logger.info("OkHttpHeader", headers.name(i));
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);
        // these two hosts keep the system proxy, all others bypass it
        switch (getBaseUrl()) {
            case "http://v5.api.example/":
            case "http://pre.api.example/": {
            }
            break;
            default: {
                clientBuilder.proxy(Proxy.NO_PROXY);
            }
            break;
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(createConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Uses the same cached value that chose the proxy setting above.
        builder.baseUrl(getBaseUrl());
        return builder.build();
    }

    public Converter.Factory createConverterFactory() {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        Gson gson = new GsonBuilder()
                .setDateFormat(dateFormat)
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Matches by field name in every serialized class, so any field named dbId
                        // is left out of request bodies. This strategy affects serialization only,
                        // so responses still fill these fields.
                        return f.getName().equals("sId") || f.getName().equals("otherProjectRemark") || f.getName().equals("dbId");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        return GsonConverterFactory.create(gson);
    }
}
