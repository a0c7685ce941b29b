/*
 * Runs the base start-up sequence. It ensures the identifier provider has a running executor,
 * submits an IdentifierTask to it and queries both IMEI slots. It then uses stored timestamps to
 * decide whether to ask the server for updates. When the stored validity has run out, it hands off
 * to UpdateChecker.checkUpdate, which calls ModuleInitializer.init itself. Otherwise, or when an
 * exception is caught, the task calls init directly with a failure count of one and no module
 * info.
 */
package app.device.init;

import android.content.Context;
import android.os.SystemClock;

import app.common.CommonUtils;
import app.device.identifier.DeviceIdProvider;
import app.device.identifier.IdentifierTask;
import app.prefs.PrefsUtils;
import app.util.DeviceInfo;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Runnable {
    public final ModuleInitializer initializer;
    public final Context context;

    public InitTask(ModuleInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public final void run() {
        ModuleInitializer initializer = this.initializer;
        Context context = this.context;

        Objects.requireNonNull(initializer);

        try {
            // 开启idSource read线程池
            DeviceIdProvider provider = DeviceIdProvider.getInstance();
            // Recreated when absent or shut down, so the submission below is not rejected by a
            // terminated pool.
            if (provider.executor == null || provider.executor.isShutdown()) {
                provider.executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>());
            }

            // 提交获取 IdSource(某个渠道) 中的ID任务
            provider.executor.execute(new IdentifierTask(provider, context));

            DeviceInfo.getImei1(context);
            DeviceInfo.getImei2(context);

            // Defaults are one hour of validity and 0, meaning no check has succeeded yet.
            long validityPeriod = PrefsUtils.getLong2(context, "validityPeriod", 3600_000);
            long lastInitTimestamp = PrefsUtils.getLong2(context, "lastInitTimestamp", 0);
            // uptimeMillis restarts at boot, so this is the time since the last successful check
            // in the current boot. For example, a stored 1,000,000 and a current 4,700,000 give
            // 3,700,000, which exceeds the default 3,600,000 and triggers a check.
            long intervalTime = SystemClock.uptimeMillis() - lastInitTimestamp;

            CommonUtils.logMessage("PROCESS_LOGTAG",
                    "intervalTime", intervalTime, "lastUpDateTime", lastInitTimestamp, "validityPeriod", validityPeriod);

            CommonUtils.logValue("INFO_LOGTAG", "jmId", DeviceInfo.getDeviceId(context));

            // 重启后 uptimeMillis 重新计时，间隔为负时同样需要更新
            if (intervalTime > validityPeriod || intervalTime < 0 || 0 == lastInitTimestamp) {
                // Returning here skips the direct init call, because checkUpdate ends by calling
                // init.
                UpdateChecker.getInstance().checkUpdate();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logException("EXCEPTION_LOGTAG", "baseInit Exception:", e);
        }
        initializer.init(1, null);
    }
}
