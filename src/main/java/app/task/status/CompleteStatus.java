/*
 * Lists four completion states, each pairing a status string with a display label, and maps a
 * status string back to its constant.
 */
package app.task.status;

import android.text.TextUtils;

public enum CompleteStatus {

    UN_COMPLETE("UN_COMPLETE","未完成"),
    COMPLETE("COMPLETE","已完成"),
    GOTTEN("GOTTEN","已领取"),
    TIME_OUT("TIME_OUT","已过期");

    private String statusName;
    private String status;

    /**
     * Arguments come as (status, statusName), the reverse of the field order above.
     */
    CompleteStatus(String status,String statusName){
        this.statusName = statusName;
        this.status = status;
    }

    /**
     * Matching is exact and case-sensitive, tried in declaration order. "COMPLETE" returns
     * COMPLETE, while "complete", null or an empty string returns null, so callers must handle
     * null.
     */
    public static CompleteStatus getStatusByStatusStr(String statusStr){
        if(TextUtils.isEmpty(statusStr)){
            return null;
        }

        CompleteStatus unComplete = CompleteStatus.UN_COMPLETE;
        if(statusStr.equals(unComplete.getStatus())){
            return unComplete;
        }

        CompleteStatus complete = CompleteStatus.COMPLETE;
        if(statusStr.equals(complete.getStatus())){
            return complete;
        }

        CompleteStatus gotton = CompleteStatus.GOTTEN;
        if(statusStr.equals(gotton.getStatus())){
            return gotton;
        }

        CompleteStatus timeOut = CompleteStatus.TIME_OUT;
        if(statusStr.equals(timeOut.getStatus())){
            return timeOut;
        }

        return null;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Changes the shared constant. Because the lookup compares against the current status, this
     * also changes which string matches it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
