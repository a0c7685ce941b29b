/*
 * Builds a general executor of the chosen kind. Every instance also gets a scheduled executor with
 * corePoolSize core threads, whatever the kind.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPool {

    public enum PoolType {
        FixedThread, CachedThread, SingleThread
    }

    public ExecutorService          executor;
    public ScheduledExecutorService scheduledExecutor;

    public ThreadPool(PoolType type, int corePoolSize) {
        this.scheduledExecutor = Executors.newScheduledThreadPool(corePoolSize);
        switch (type) {
            case FixedThread:
                // Only the fixed pool uses corePoolSize; the cached and single-thread kinds ignore
                // it. AppGlobal's FixedThread with 5 gives five worker threads plus five scheduled
                // core threads.
                this.executor = Executors.newFixedThreadPool(corePoolSize);
                break;
            case CachedThread:
                this.executor = Executors.newCachedThreadPool();
                break;
            case SingleThread:
                this.executor = Executors.newSingleThreadExecutor();
                break;
            default:
                this.executor = this.scheduledExecutor;
                break;
        }
    }
}
