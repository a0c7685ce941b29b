/*
 * Names seven task outcomes as plain constants with no code or label attached.
 */
package app.task.status;

public enum TaskResult {

    WORKING_SUCCESS,WORKING_FAIL,TASK_FAIL,TASK_FROZEN,TASK_STOP,TASK_LEAVE_MARKET,PROSECUTION

}
