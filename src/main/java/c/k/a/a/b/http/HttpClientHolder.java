/*
 * Lazily creates one shared instance; getInstance rechecks null inside the lock, so concurrent
 * first calls still build only one.
 */
package c.k.a.a.b.http;

public class HttpClientHolder {

    public static volatile HttpClientHolder instance = null;

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }
}
