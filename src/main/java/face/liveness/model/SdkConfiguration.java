/*
 * A mutable settings object reached through SdkConfigHolder. Timeout, distance, action count,
 * security level and action time take their field defaults, while the auth token is written by
 * LivenessController each time detection starts. The Activity is held through a WeakReference, so
 * the configuration does not keep it from being garbage collected.
 */
package face.liveness.model;

import android.app.Activity;

import face.liveness.listener.CameraConfigurator;

import java.lang.ref.WeakReference;

/**
 * 用户配置项
 */
public class SdkConfiguration {
    /**
     * 控制人脸检测多久无返回则报错给上层业务
     */
    public int timeout = 30;
    /**
     * 控制推荐人脸与摄像头之间的距离
     */
    public float distance = 3f;
    /**
     * 多动作模式下的动作数量
     */
    public int actionSize = 1;
    /**
     * 安全等级，默认0
     */
    public int securityLevel = 0;
    /**
     * 动作秒数时间，默认2500
     */
    public int actionSecond = 2500;
    /**
     * Overwritten on each LivenessController.startDetection call when this is the configuration
     * that SdkConfigHolder holds.
     */
    public String authToken;
    public WeakReference<Activity> activityRef;
    public CameraConfigurator cameraConfigurator;

    @Override
    public String toString() {
        return "SdkConfiguration{" +
                "distance=" + distance +
                "timeout=" + timeout +
                ", authToken='" + authToken + '\'' +
                ", actionSize=" + actionSize +
                ", securityLevel=" + securityLevel +
                ", actionSecond=" + actionSecond +
                ", activityWeakReference=" + activityRef +
                '}';
    }



    public SdkConfiguration(Builder builder) {

    }

    /**
     * Builder of a configuration; it carries no options, so the built configuration has the
     * defaults.
     */
    public static class Builder {
    }

}
