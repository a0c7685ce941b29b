/*
 * Process-wide singleton that fans lifecycle calls out to module classes by reflection. setContext
 * and init each invoke the method of the same name, through CommonUtils.invokeModules, on the
 * classes in moduleClasses, passing the given arguments along. moduleClasses is assigned from
 * outside and must be set before either call. init is reached from InitTask or UpdateChecker with
 * the failure count and the server's module info.
 */
package app.device.init;

import android.content.Context;

import app.common.CommonUtils;
import c.k.a.a.b.config.ContextInitializer;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class ModuleInitializer implements ContextInitializer {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    public static volatile ModuleInitializer instance;

    public ExecutorService executor; // 线程池
    public Class<?>[] moduleClasses;   //各模块实现类

    public static ModuleInitializer getInstance() {
        if (instance == null) {
            synchronized (ModuleInitializer.class) {
                if (instance == null) {
                    instance = new ModuleInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 用来接收 更新失败次数和Module信息，并调用各模块的init方法
     * @param updateTimes 更新失败次数
     * @param moduleInfos 模块信息
     */
    @Override
    public void init(int updateTimes, JSONObject moduleInfos) {
        CommonUtils.logMessage("PROCESS_LOGTAG", "Base init " );
        CommonUtils.invokeModules("init",
                new Class[]{int.class, JSONObject.class},
                this.moduleClasses,
                new Object[]{updateTimes, moduleInfos});
    }

    /**
     * 各个模块执行setContext方法
     * @param context 上下文
     * @param sdkBaseVersion SDKBase版本
     */
    @Override
    public void setContext(Context context, String sdkBaseVersion) {
        // The logged version is fixed text and is independent of the sdkBaseVersion passed on to
        // the modules.
        CommonUtils.logMessage("PROCESS_LOGTAG", "Base setContext sdk_base_version = 1.0.0.5");
        CommonUtils.invokeModules("setContext",
                new Class[]{Context.class,String.class},
                this.moduleClasses,
                new Object[]{context,sdkBaseVersion});
    }
}
