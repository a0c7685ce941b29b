/*
 * Holds app-wide shared objects: a Handler on the main looper for posting work to the UI thread, a
 * five-thread fixed ThreadPool and an unsynchronized HashMap cache.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AppGlobal {

    public static AppGlobal instance;

    public Handler mainHandler;
    public ThreadPool threadPool;
    public Map<String, Object> cache = new HashMap<>();

    public static AppGlobal getInstance() {
        // Constructing an AppGlobal does not fill this field, so it must be assigned first.
        if (instance == null) {
            throw new RuntimeException("Global no init()!!!!!");
        }

        return instance;
    }

    public AppGlobal(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        threadPool = new ThreadPool(ThreadPool.PoolType.FixedThread, 5);
    }
}
