/*
 * Error callback that takes a numeric code and a message text.
 */
package app.net.proxy;

public interface ErrorHandler {

    void onError2(int code, String msg);
}
