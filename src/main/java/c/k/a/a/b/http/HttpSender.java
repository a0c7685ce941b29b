/*
 * Performs one HTTP or HTTPS request per call and reports the outcome through a ResponseCallback.
 * send rejects an empty URL, then executeRequest picks the connection type from the URL prefix,
 * applies timeouts and headers from an optional RequestConfig, builds and writes the body, and
 * hands the connection to a read method. That method decodes a 2xx body for onSuccess3. A non-2xx
 * status reaches onFailure2 with that status and its message, and local failures arrive with code
 * 1007.
 */
package c.k.a.a.b.http;

import app.common.CommonUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class HttpSender {

    /**
     * Core pool size is clamped to 2..4 from the processor count: with 8 processors min(7, 4)
     * gives 4; with 2, min(1, 4) gives 1 and max lifts it to 2.
     */
    public static final int MAX_THREADS = Math.max(2,
            Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * HttpPostClient runs asynchronous sends on this pool; each HttpSender instance creates its
     * own in the constructor.
     */
    public ThreadPoolExecutor executor;

    public String url;

    public HttpSender(String url) {
        this.url = url;
        if (executor == null || executor.isShutdown()) {
            // With an unbounded queue the pool never grows past its core size, so the
            // Integer.MAX_VALUE maximum is never reached; idle core threads end after the keep-alive.
            executor = new ThreadPoolExecutor(
                    MAX_THREADS, Integer.MAX_VALUE, 120L,
                    TimeUnit.SECONDS, new LinkedBlockingDeque());
            executor.allowCoreThreadTimeOut(true);
        }
    }

    /**
     * Sending process
     *
     * @param method   the method
     * @param params   the request parameters
     * @param headers  the headers
     * @param config   the configuration
     * @param listener the listener
     */
    public void send(final String method, Map<String, Object> params,
                        Map<String, Object> headers, RequestConfig config,
                        ResponseCallback listener) {
        try {
            // An empty URL fails at once with code 1007 before any connection is opened; with no
            // listener the request is dropped without notice.
            if (CommonUtils.isEmpty(url)) {
                if (listener != null) {
                    listener.onFailure2(
                            1007, "request url is empty"
                    );
                }
                return;
            }

            // 执行请求
            executeRequest(method, params, headers, config, listener);
        } catch (Exception e) {
            // Anything thrown past the empty check or out of executeRequest is reported like other
            // local failures: code 1007 with the exception text.
            String msg = e.toString();
            if (listener != null) {
                listener.onFailure2(1007, msg);
            }
        }
    }

    /**
     * Execute request
     *
     * @param method   the method
     * @param params   the request parameters
     * @param headers  the headers
     * @param config   the configuration
     * @param listener the listener
     */
    public final void executeRequest(String method, Map<String, Object> params,
                                Map<String, Object> headers, RequestConfig config,
                                ResponseCallback listener) {
        // Both connection variables start null, so the finally block disconnects only the one
        // actually opened.
        HttpURLConnection httpConnection = null;
        HttpsURLConnection httpsConnect = null;
        OutputStream out = null;
        try {
            CommonUtils.logKeyValue("PROCESS_LOGTAG", "url", url);
            URL uri = new URL(url);
            if (url.startsWith("https")) {
                httpsConnect = (HttpsURLConnection) uri.openConnection();
                // With no config the connection keeps its own default timeouts; RequestConfig's
                // 8000 values are milliseconds, so 8 seconds each for connect and read.
                if (config != null) {
                    httpsConnect.setConnectTimeout(config.connectTimeout);
                    httpsConnect.setReadTimeout(config.readTimeout);
                }
                if (headers != null) {
                    setSecureHeaders(httpsConnect, headers);
                }
                httpsConnect.setRequestMethod(method);
                byte[] paramData;
                // The body is chosen three ways: with encrypt, params are serialized and then
                // encrypted; otherwise json selects serializeParams, and its absence or a null
                // config selects encodeParams.
                if (config != null && config.encrypt) {
                    paramData = CommonUtils.serializeParams(params);
                    // key needs more than 16 characters: a 32-character key splits into characters
                    // 0 to 15 and 16 to 31 as the two key arguments, while a shorter or null key
                    // throws and is reported as 1007.
                    paramData = CommonUtils.encrypt(paramData,
                            config.key.substring(0, 16),
                            config.key.substring(16)
                    );
                } else {
                    paramData = config != null && config.json ? CommonUtils.serializeParams(params) : CommonUtils.encodeParams(params);
                }
                // getOutputStream opens the connection and needs doOutput set, so this line and
                // the timeout, header and method setup above must all come before it; those
                // setters are refused once connected.
                httpsConnect.setDoOutput(true);
                out = httpsConnect.getOutputStream();
                out.write(paramData);
                // read response
                readSecureResponse(httpsConnect, listener);
            } else {
                 // Mirrors the HTTPS branch step for step, differing only in connection type and
                 // in the header and read helpers used.
                 httpConnection = (HttpURLConnection) uri.openConnection();
                if (config != null) {
                    httpConnection.setConnectTimeout(config.connectTimeout);
                    httpConnection.setReadTimeout(config.readTimeout);
                }
                if (headers != null) {
                    setHeaders(httpConnection, headers);
                }
                httpConnection.setRequestMethod(method);
                byte[] paramData;
                if (config != null && config.encrypt) {
                    paramData = CommonUtils.serializeParams(params);
                    paramData = CommonUtils.encrypt(paramData,
                            config.key.substring(0, 16),
                            config.key.substring(16)
                    );
                } else {
                    paramData = config != null && config.json ? CommonUtils.serializeParams(params) : CommonUtils.encodeParams(params);
                }
                httpConnection.setDoOutput(true);
                out = httpConnection.getOutputStream();
                out.write(paramData);
                // read response
                readResponse(httpConnection, listener);
            }

        } catch (Exception e) {
            // get error message
            String msg = e.toString();
            if (listener != null) {
                listener.onFailure2(1007, msg);
            }
        } finally {
            // Disconnect runs for whichever branch opened a connection, including after a failure;
            // errors while closing the stream are printed, not reported to the listener.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (httpsConnect != null) {
                httpsConnect.disconnect();
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set the header parameters of the HTTP connection
     *
     * @param conn    The HTTP connection object
     * @param headers The header parameters
     */
    public final void setHeaders(HttpURLConnection conn, Map<String, Object> headers) {
        // Each value goes through String.valueOf, so 5 becomes "5" and null becomes "null";
        // setRequestProperty replaces any earlier value for the same key.
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Set the header parameters of the HTTPS connection
     *
     * @param conn The HTTPS connection object
     * @param urls The header parameters
     */
    public final void setSecureHeaders(HttpsURLConnection conn, Map<String, Object> urls) {
        for (Map.Entry<String, Object> entry : urls.entrySet()) {
            conn.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Read response
     *
     * @param conn     the HTTP connection
     * @param listener the listener
     */
    public void readResponse(HttpURLConnection conn, ResponseCallback listener) {
        BufferedInputStream in = null;
        try {
            // get response code
            int respCode = conn.getResponseCode();
            // Only 200 to 299 count as success; a 301 or 404 calls onFailure2 with that status and
            // the response message.
            if (respCode >= HttpURLConnection.HTTP_OK
                    && respCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                in = new BufferedInputStream(conn.getInputStream());
                byte[] data = readStream(in);
                // The body is always decoded as UTF-8, whatever charset the server declares.
                String response = new String(data, "utf-8");
                if (listener != null) {
                    listener.onSuccess3(response);
                }
            } else {
                String msg = conn.getResponseMessage();
                if (listener != null) {
                    listener.onFailure2(respCode, msg);
                }
            }
        } catch (Exception e) {
            // Read failures, and any exception thrown by onSuccess3 itself, land here and become
            // onFailure2 with 1007, so a listener can receive both callbacks for one request.
            String msg = e.toString();
            if (listener != null) {
                listener.onFailure2(1007, msg);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Read response of an HTTPS connection
     *
     * @param conn     the HTTPS connection
     * @param listener the listener
     */
    public void readSecureResponse(HttpsURLConnection conn, ResponseCallback listener) {
        // Same steps as readResponse, taking an HttpsURLConnection instead.
        BufferedInputStream in = null;
        try {
            // get response code
            int respCode = conn.getResponseCode();
            if (respCode >= HttpURLConnection.HTTP_OK
                    && respCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                in = new BufferedInputStream(conn.getInputStream());
                byte[] data = readStream(in);
                String response = new String(data, "utf-8");
                if (listener != null) {
                    listener.onSuccess3(response);
                }
            } else {
                String msg = conn.getResponseMessage();
                if (listener != null) {
                    listener.onFailure2(respCode, msg);
                }
            }
        } catch (Exception e) {
            String msg = e.toString();
            if (listener != null) {
                listener.onFailure2(1007, msg);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Get bytes
     *
     * @param inStream the stream to read
     * @return the bytes read from the stream
     */
    public final byte[] readStream(InputStream inStream) {
        // Reads until end of stream in 2048-byte chunks. A read error is rethrown, so a partial
        // body is never returned as if complete.
        ByteArrayOutputStream outStream = null;
        try {
            int count;
            outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            while ((count = inStream.read(buffer, 0, 2048)) != -1) {
                outStream.write(buffer, 0, count);
            }
        } catch (Exception e) {
            // Read errors surface as RuntimeException, which the read methods catch and report as
            // 1007.
            throw new RuntimeException(e);
        } finally {
            if (outStream != null) {
                 try {
                     outStream.flush();
                     outStream.close();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         }
        // toByteArray still works after close, since closing a ByteArrayOutputStream has no
        // effect.
        return outStream.toByteArray();
    }
}
