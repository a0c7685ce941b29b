// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) together with the Tencent IM SDK calls the app
// makes (com.tencent.imsdk.v2 is served but needs native libraries). This is the transport of that stand-in:
// messages, conversations, unread counts, profiles and the blacklist go over HTTP to the app's own host
// (AppPrefs.getHost(), the stub server here), with OkHttp.
//
// Endpoints (paths relative to the host; every answer is the app's envelope {"code":200,"message":"","data":...},
// any other code is an error passed on with its message). JSON bodies are UTF-8 "application/json".
//   POST im/login                 {"user":"U","sig":"S","appId":N}            -> data: null   (sig = the one user/getSign gave U)
//   POST im/logout                {"user":"U"}                                -> data: null
//   POST im/send                  {"from":"U","to":"P","type":"text|image|custom","text":"..","extra":".."}
//                                                                             -> data: Message (as stored)
//   GET  im/messages?user=U&peer=P&count=N[&before=ID|&after=ID]              -> data: [Message], oldest first;
//                                 before: the N newest older than ID; after: all newer than ID; neither: the N newest
//   POST im/read                  {"user":"U","peer":"P"}                     -> data: null   (P's messages to U become read)
//   GET  im/conversations?user=U                                              -> data: [Conversation], newest first
//   POST im/conversations/delete  {"user":"U","peer":"P"}                     -> data: null   (hides it for U until a new message)
//   GET  im/users?ids=A,B                                                     -> data: [User] (unknown ids left out)
//   GET  im/blacklist?user=U                                                  -> data: [User] blocked by U
//   POST im/blacklist/add         {"user":"U","ids":["A",..]}                 -> data: [Result]
//   POST im/blacklist/delete      {"user":"U","ids":["A",..]}                 -> data: [Result]
// Message      {"id":12,"from":"U","to":"P","type":"text","text":"hi","extra":"","time":1700000000,"read":false}
//              (id: a number rising with each message; time in seconds; image: text = the image's URI;
//               custom (task card): extra = "jb://task?id=..&title=..&depict=..&icon=..", text = a short summary)
// Conversation {"peer":"P","title":"nick","face":"url","lastText":"hi","lastType":"text","lastTime":1700000000,"unread":2}
// User         {"id":"A","nick":"name","face":"url"}
// Result       {"id":"A","code":0,"info":""}
// A message to someone who blocked the sender is refused with a non-200 code.
// System notices come as ordinary messages from the SysUserConfig ids (sys_notice, sys_task, sys_check, sys_report).
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import app.share.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** HTTP calls to the IM endpoints; results are delivered on the main thread. */
public final class ImServerClient {

    /** Error code for a request that did not reach the server or got no readable answer. */
    public static final int ERR_NETWORK = 6002;

    /** Receives the "data" of a successful answer (JSONObject, JSONArray or null) or the error. */
    public interface Result {
        void onSuccess(Object data);

        void onError(int code, String message);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImServerClient() {
    }

    private static HttpUrl url(String path) {
        String host = AppPrefs.getHost();
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        HttpUrl url = HttpUrl.parse(host + path);
        if (url == null) {
            throw new IllegalArgumentException("bad IM url: " + host + path);
        }
        return url;
    }

    public static void get(String path, Map<String, String> query, Result result) {
        HttpUrl.Builder builder = url(path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), result);
    }

    public static void post(String path, JSONObject body, Result result) {
        RequestBody requestBody = RequestBody.create(JSON, body.toString());
        enqueue(new Request.Builder().url(url(path)).post(requestBody).build(), result);
    }

    private static void enqueue(Request request, Result result) {
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(result, ERR_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        deliverError(result, response.code(), "HTTP " + response.code());
                        return;
                    }
                    JSONObject envelope = new JSONObject(text);
                    int code = envelope.optInt("code", -1);
                    if (code != 200) {
                        deliverError(result, code, envelope.optString("message", ""));
                        return;
                    }
                    Object data = envelope.isNull("data") ? null : envelope.get("data");
                    MAIN.post(() -> result.onSuccess(data));
                } catch (IOException | JSONException e) {
                    deliverError(result, ERR_NETWORK, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private static void deliverError(Result result, int code, String message) {
        MAIN.post(() -> result.onError(code, message));
    }
}
