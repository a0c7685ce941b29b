/*
 * Records one submission of a task as a final serializable bean: the user and task ids, the fetch,
 * submit and audit times, the submitted content, the reject reason and images, and several integer
 * status codes. Every field is an object type, so all start null, and the setters store whatever
 * they receive without checks. The class and all its accessors are final, so no subclass can
 * change how values are stored or read.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public final class TaskSubmission implements Serializable {
    public final String getAppName() {
        return this.appName;
    }

    public final Date getAuditDateTime() {
        return this.auditDateTime;
    }

    /**
     * auditType, commentState, dispute and state are raw Integer codes; nothing here restricts
     * them to a set of values, and unboxing any of them while null throws NullPointerException.
     */
    public final Integer getAuditType() {
        return this.auditType;
    }

    public final Integer getCommentState() {
        return this.commentState;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getDispute() {
        return this.dispute;
    }

    /**
     * The three Date getters return the stored objects themselves, so mutating a returned Date
     * changes this submission too.
     */
    public final Date getFetchDateTime() {
        return this.fetchDateTime;
    }

    public final Integer getId() {
        return this.id;
    }

    /**
     * rejectImgs holds one String; this class does not split it into separate entries.
     */
    public final String getRejectImgs() {
        return this.rejectImgs;
    }

    public final String getRejectReason() {
        return this.rejectReason;
    }

    public final Integer getState() {
        return this.state;
    }

    public final Integer getStock() {
        return this.stock;
    }

    /**
     * submitCounter and stock are boxed counts kept exactly as given; nothing here increments or
     * bounds them.
     */
    public final Integer getSubmitCounter() {
        return this.submitCounter;
    }

    public final Date getSubmitDateTime() {
        return this.submitDateTime;
    }

    public final Integer getTaskId() {
        return this.taskId;
    }

    /**
     * taskUserId and userId are separate fields, each set independently; neither is checked
     * against the other.
     */
    public final Integer getTaskUserId() {
        return this.taskUserId;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAuditDateTime(Date auditDateTime) {
        this.auditDateTime = auditDateTime;
    }

    public final void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public final void setCommentState(Integer commentState) {
        this.commentState = commentState;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDispute(Integer dispute) {
        this.dispute = dispute;
    }

    public final void setFetchDateTime(Date fetchDateTime) {
        this.fetchDateTime = fetchDateTime;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setRejectImgs(String rejectImgs) {
        this.rejectImgs = rejectImgs;
    }

    public final void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setStock(Integer stock) {
        this.stock = stock;
    }

    public final void setSubmitCounter(Integer submitCounter) {
        this.submitCounter = submitCounter;
    }

    public final void setSubmitDateTime(Date submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public final void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public final void setTaskUserId(Integer taskUserId) {
        this.taskUserId = taskUserId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    private String appName;
    private Date auditDateTime;
    private Integer auditType;
    private Integer commentState;
    private String content;
    private Integer dispute;
    private Date fetchDateTime;
    private Integer id;
    private String rejectImgs;
    private String rejectReason;
    private Integer state;
    private Integer stock;
    private Integer submitCounter;
    private Date submitDateTime;
    private Integer taskId;
    private Integer taskUserId;
    private Integer userId;
}
