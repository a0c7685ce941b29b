/*
 * Entry point for the liveness UI. init registers the SDK's class and package names in ParamKeys
 * and installs an AliveUiInitManager as the registry's initializer. startActivity stores the
 * caller's options on the AliveUiEngine singleton and then opens AliveDetectedPreActivity. Both
 * methods act on process-wide singletons, so init is expected to run before the first launch.
 */
package com.obvavo.sdk.android.alive.ui.api;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import app.common.CommonUtils;
import lib.face.android.liveness.common.params.ParamKeys;
import lib.face.android.liveness.detect.core.InitializerRegistry;
import face.liveness.core.LivenessController;

import com.obvavo.sdk.android.alive.ui.activity.AliveDetectedPreActivity;
import com.obvavo.sdk.android.alive.ui.manager.AliveUiInitManager;

/**
 * 活体UI入口管理类
 */
public class AliveUiManager {

    private static String TAG = AliveUiManager.class.getSimpleName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance. The
     * second null check inside the lock stops two threads that both saw null from each creating an
     * object.
     */
    private volatile static AliveUiManager INSTANCE = null;

    //region 单例
    private AliveUiManager() {

    }

    public static AliveUiManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AliveUiManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliveUiManager();
                }
            }
        }
        return INSTANCE;
    }
    //endregion 单例

    //region SDK必须操作

    /**
     * 初始化
     */
    public void init(Context context) {
        CommonUtils.logInfo(TAG, ">>sdkVersion=1.0.1.4");
        // 确保单例已创建
        LivenessController.getInstance();
        ParamKeys.classNames.add("com.obvavo.sdk.android.alive.manager.AliveInitManager");
        ParamKeys.packageNames.add("com.obvavo.sdk.android.alive");
        LivenessController.getInstance();
        // Assigning the field replaces any initializer registered earlier, so the last call to
        // init wins.
        InitializerRegistry.getInstance().initializer = new AliveUiInitManager();
    }
    //endregion SDK必须操作

    /**
     * 跳转到活体检测界面
     *
     * @param context 上下文
     * @param authToken token
     * @param distance 检测的距离
     * @param hasResultPage 是否带详情页面
     * @param aliveDetectedResultListener 检测结果回调
     */
    public void startActivity(Context context, String authToken, float distance, boolean hasResultPage, AliveDetectedResultListener aliveDetectedResultListener) {
        try {
            // The listener and options go to the engine before the launch so the activity can read
            // them once it starts. Any exception here or in the launch is only printed, so the
            // caller never sees a failure.
            AliveUiEngine.getInstance().setAliveDetectedResultListener(aliveDetectedResultListener);
            AliveUiEngine.getInstance().setHasResultPage(hasResultPage);
            AliveUiEngine.getInstance().setDistance(distance);

            Intent intent = new Intent(context, AliveDetectedPreActivity.class);
            // 既不是Activity也不是Service的Context需要NEW_TASK标志
            if (!(context instanceof Activity) && !(context instanceof Service)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("authToken", authToken);
            intent.putExtra("distance", distance);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
