/*
 * Checked exception carrying a message and the underlying cause of a failed request.
 */
package app.net.request;

/**
 * 描述：请求错误封装
 */
public class RequestException extends Exception {

    private final String TAG = "RequestException";

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

}
