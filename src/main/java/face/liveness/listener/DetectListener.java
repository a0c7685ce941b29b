package face.liveness.listener;

import face.liveness.model.OnlineAliveResult;

import java.util.List;

/**
 * 与检测有关的回调
 */
public interface DetectListener {

    /**
     * 开始检测
     */
    void onStartDetect();

    /**
     * 动作改变回调
     */
    void onActionChanged(int actionCounter);

    /**
     * 静默模式人脸状态
     *
     * @param isReady 人脸是否就绪
     */
    void onFaceStateChanged(boolean isReady);

    /**
     * 静默模式下人脸就绪回调
     */
    void onFaceReady();

    /**
     * 通知上层需要展示的操作提醒
     */
    void onStateTipChanged(String action);

    /**
     * 错误回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(String errorCode, final String errorMsg);

    /**
     * 活体检测顺利通过
     */
    void onPassed(final String authToken);

    /***
     * 活体检测开始
     * */
    void onReady();

    /**
     * 活体检测的动作序列回调
     */
    void onReceivedActions(List<OnlineAliveResult> actionList);

    /**
     * 检测完成
     */
    void onDetectComplete();

    /**
     * 超时回调
     */
    void onOverTime();

}
