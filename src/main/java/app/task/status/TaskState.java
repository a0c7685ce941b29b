/*
 * Lists task states, each with a numeric code and display text, and maps a code back to its
 * constant. With no setters, each constant keeps the values it was built with.
 */
package app.task.status;

/**
 * 任务状态
 */
public enum TaskState {

    TASK_STATE_UNKNOWN(-99,"未知状态"),
    TASK_STATE_WAIT(0,"待上架"),
    TASK_STATE_DISPLAY(1,"展示中"),
    TASK_STATE_FAIL(2,"审核失败"),
    TASK_STATE_STOP(3,"已暂停"),
    TASK_STATE_LACK(4,"库存不足"),
    TASK_STATE_OFF(5,"已下架"),
    TASK_STATE_VIOLATION(6,"违规下架");

    private String stateStr;
    private int state;

    TaskState(int state, String stateStr){
        this.stateStr = stateStr;
        this.state = state;
    }

    /**
     * Codes 0 to 6 give their constants, and anything else, -99 included, gives
     * TASK_STATE_UNKNOWN, so the result is never null. For example, getState(5) returns
     * TASK_STATE_OFF and getState(7) returns TASK_STATE_UNKNOWN.
     */
    public static TaskState getState(int code){
        TaskState state = null;

        switch (code){
            case 0:
                state = TaskState.TASK_STATE_WAIT;
                break;
            case 1:
                state = TaskState.TASK_STATE_DISPLAY;
                break;
            case 2:
                state = TaskState.TASK_STATE_FAIL;
                break;
            case 3:
                state = TaskState.TASK_STATE_STOP;
                break;
            case 4:
                state = TaskState.TASK_STATE_LACK;
                break;
            case 5:
                state = TaskState.TASK_STATE_OFF;
                break;
            case 6:
                state = TaskState.TASK_STATE_VIOLATION;
                break;
            default:
                state = TaskState.TASK_STATE_UNKNOWN;
                break;
        }

        return state;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }
}
