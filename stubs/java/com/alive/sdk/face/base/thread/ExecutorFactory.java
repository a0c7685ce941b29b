// Stand-in for the face-liveness SDK base library (com.alive.sdk.face.base), not served: its threading and
// result-pair helpers, done with the JDK executors and the main-thread Handler.
package com.alive.sdk.face.base.thread;

import com.alive.sdk.face.base.util.KeyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Creates the SDK's worker executors. */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** A single-thread scheduled executor whose daemon thread carries the given name. */
    public static ScheduledExecutorService create(String name) {
        return Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * A request run on a worker: doInBackground fills the result pair, then onPostExecute gets it
     * on the main thread with the time taken in milliseconds.
     */
    public abstract static class BaseRequest implements Runnable {

        public final String url;

        public BaseRequest(String url) {
            this.url = url;
        }

        public abstract void doInBackground(KeyValue<Integer, String> result);

        public abstract void onPostExecute(long cost, KeyValue<Integer, String> response);

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            KeyValue<Integer, String> result = new KeyValue<>();
            doInBackground(result);
            long cost = System.currentTimeMillis() - start;
            UiThread.handler.post(() -> onPostExecute(cost, result));
        }
    }
}
