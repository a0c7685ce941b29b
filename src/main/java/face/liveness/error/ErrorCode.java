/*
 * Pairs each SDK failure with a numeric code and a user-facing message. Codes in the 10000s are
 * permissions, the 20000s are setup and network, and the 30000s are liveness detection outcomes.
 */
package face.liveness.error;

public enum ErrorCode {
    ALIVE_DETECTED_NOT_PASS(30001, "动作验证未通过，请按提示完成动作"),
    ALIVE_DETECTED_TIMEOUT(30002, "活体检测超时，请在规定时间内完成提示动作"),
    ALIVE_DETECTED_NETWORK_ERROR(30003, "当前网络不稳定，请切换网络后再试"),
    RESPONSE_DATA_PARSE_ERROR(30004, "返回数据解析异常"),
    VIDEO_PARSE_ERROR(30005, "活体检测视频解析失败，请重新再试"),
    LACK_CAMERA_PERMISSION(10001, "缺少相机权限"),
    LACK_STORAGE_PERMISSION(10002, "缺少读写SD卡权限"),
    CONTEXT_IS_NULL(20001, "context为空，SDK没有初始化或者初始化失败"),
    APP_ID_IS_NULL(20002, "appId为空，SDK没有初始化或者初始化失败"),
    NETWORK_EXCEPTION(20003, "网络异常，请检查您的网络连接！"),
    REQUEST_TIMEOUT(20004, "请求超时，请检查网络连接或重试！"),

    ;
    /**
     * This code belongs to no constant, so it has no message here.
     */
    public static final int PARAMETERS_ERROR_CODE = 22222;
    private int errorCode;
    private String errorMsg;

    ErrorCode(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Enum constants are shared singletons, so a setter changes the code or message for every
     * later user of that constant.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
