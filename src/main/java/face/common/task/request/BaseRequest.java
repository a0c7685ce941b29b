package face.common.task.request;

import com.alive.sdk.face.base.thread.UiThread;

import app.prefs.Pair;

/**
 * A request run on a worker thread: run(result) does the work and fills the result pair (a code
 * and a text), then onComplete gets the pair on the main thread with the time taken in
 * milliseconds.
 */
public abstract class BaseRequest implements Runnable {

    /** Names the request in logs. */
    public final String tag;

    public BaseRequest(String tag) {
        this.tag = tag;
    }

    public abstract void run(Pair<Integer, String> result);

    public abstract void onComplete(long cost, Pair<Integer, String> result);

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Pair<Integer, String> result = new Pair<>();
        run(result);
        long cost = System.currentTimeMillis() - start;
        UiThread.handler.post(() -> onComplete(cost, result));
    }
}
