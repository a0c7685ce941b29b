/*
 * Single-method callback interface that hands one result value to its listener.
 */
package app.net.callback;

public interface ResultListener<T> {

    void onResult(T t);
}
