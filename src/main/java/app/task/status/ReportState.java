/*
 * Lists the states of a report case, each with a numeric code and a display text, and maps a code
 * back to its constant.
 */
package app.task.status;

public enum ReportState {
    REPORT_STATE_UNKNOWN(-99,"未知状态"),
    REPORT_STATE_WAIT_PLEA(1,"等待辩诉"),
    REPORT_STATE_WAIT_TRIAL(2,"等待判决"),
    REPORT_STATE_PLAINTIFF_WIN(3,"原告胜利"),
    REPORT_STATE_DEFENDANT_WIN(4,"被告胜利"),
    REPORT_STATE_PLAINTIFF_CANCEL(5,"举报已撤销"),
    REPORT_STATE_AUTO_PASS(6,"被告未辩诉，原告胜利"),
    REPORT_STATE_OFFICIAL(7,"官方已介入，感谢支持");

    private String stateStr;
    private int state;

    ReportState(int state, String stateStr){
        this.stateStr = stateStr;
        this.state = state;
    }


    /**
     * Maps by the fixed codes in this switch, not by the state field. Codes 1 to 7 give their
     * constants, and any other code, including -99 and 0, gives REPORT_STATE_UNKNOWN, so the
     * result is never null. For example, getState(3) returns REPORT_STATE_PLAINTIFF_WIN.
     */
    public static ReportState getState(int code){
        ReportState retVal = null;
        switch (code){
            case 1:
                retVal = ReportState.REPORT_STATE_WAIT_PLEA;
                break;
            case 2:
                retVal = ReportState.REPORT_STATE_WAIT_TRIAL;
                break;
            case 3:
                retVal = ReportState.REPORT_STATE_PLAINTIFF_WIN;
                break;
            case 4:
                retVal = ReportState.REPORT_STATE_DEFENDANT_WIN;
                break;
            case 5:
                retVal = ReportState.REPORT_STATE_PLAINTIFF_CANCEL;
                break;
            case 6:
                retVal = ReportState.REPORT_STATE_AUTO_PASS;
                break;
            case 7:
                retVal = ReportState.REPORT_STATE_OFFICIAL;
                break;
            default:
                retVal = ReportState.REPORT_STATE_UNKNOWN;
                break;
        }

        return retVal;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    /**
     * Changes the code of a shared constant for every user of it, but getState still maps by its
     * switch.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}
