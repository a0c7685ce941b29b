/*
 * Lists task statuses with a numeric code (-2 to 7, or -99 for unknown) and a display text, and
 * maps a code back to its constant.
 */
package app.task.status;

/**
 * 任务状态
 */
public enum TaskStatus {

    TASK_STATUS_UNKNOWN(-99,"未知状态"),
    TASK_STATUS_ERR(-2,"异常"),
    TASK_STATUS_UN(-1,"未接取"),
    TASK_STATUS_TAKE(0,"已接取"),
    TASK_STATUS_SUBMIT(1,"已提交"),
    TASK_STATUS_PASS(2,"已通过"),
    TASK_STATUS_FAIL(3,"已失败"),
    TASK_STATUS_CANCEL(4,"已取消"),
    TASK_STATUS_TIMEOUT(5,"已超时"),
    TASK_STATUS_RESUBMIT(6,"重新提交"),
    TASK_STATUS_DISPUTE(7,"存在争议");

    private String statusStr;
    private int status;

    TaskStatus(int status, String statusStr){
        this.statusStr = statusStr;
        this.status = status;
    }

    /**
     * The switch unboxes the Integer, so a null code throws NullPointerException instead of
     * returning a value. Codes -2 to 7 give their constants, and anything else keeps the
     * TASK_STATUS_UNKNOWN set beforehand. For example, getStatus(6) returns TASK_STATUS_RESUBMIT
     * and getStatus(8) returns TASK_STATUS_UNKNOWN.
     */
    public static TaskStatus getStatus(Integer code){
        TaskStatus state = TASK_STATUS_UNKNOWN;

        switch (code){
            case -1:
                state = TaskStatus.TASK_STATUS_UN;
                break;
            case 0:
                state = TaskStatus.TASK_STATUS_TAKE;
                break;
            case 1:
                state = TaskStatus.TASK_STATUS_SUBMIT;
                break;
            case 2:
                state = TaskStatus.TASK_STATUS_PASS;
                break;
            case 3:
                state = TaskStatus.TASK_STATUS_FAIL;
                break;
            case 4:
                state = TaskStatus.TASK_STATUS_CANCEL;
                break;
            case 5:
                state = TaskStatus.TASK_STATUS_TIMEOUT;
                break;
            case 6:
                state = TaskStatus.TASK_STATUS_RESUBMIT;
                break;
            case 7:
                state = TaskStatus.TASK_STATUS_DISPUTE;
                break;
            case -2:
                state = TaskStatus.TASK_STATUS_ERR;
                break;
            default:
        }

        return state;
    }

    /**
     * Instance getter for the code. It differs from the static getStatus(Integer) lookup only by
     * its parameter list.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    /**
     * Changes the shared constant for every user of it; the lookup above still maps by its switch.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
