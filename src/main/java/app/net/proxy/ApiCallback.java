/*
 * Success and start callbacks, plus the inherited onError2 error callback.
 */
package app.net.proxy;

public interface ApiCallback<T> extends ErrorHandler {

    void onSuccess(T t);

    void onStart2();

}
