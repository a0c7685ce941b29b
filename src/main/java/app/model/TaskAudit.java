/*
 * Records one task audit entry. It holds fetch, submit and audit times as Dates; content,
 * rejectReason and rejectImgs strings; an int auditType; and boxed id, state, taskId and userId.
 * The fields are independent, and nothing here orders the three timestamps or ties rejectReason to
 * state.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

public class TaskAudit extends BaseEntity {
    private Date auditDateTime;

    /**
     * Primitive int, so it reads 0 when unset, unlike the boxed state field, which reads null.
     */
    private int auditType;

    private String content;

    /**
     * fetchDateTime, submitDateTime and auditDateTime all stay null until set, so formatting any
     * of them needs a null check.
     */
    private Date fetchDateTime;

    private Integer id;

    /**
     * Kept as one String exactly as set; this class does not split or parse it.
     */
    private String rejectImgs;

    private String rejectReason;

    private Integer state;

    private Date submitDateTime;

    private Integer taskId;

    private Integer userId;

    public Date getAuditDateTime() {
        return auditDateTime;
    }

    public int getAuditType() {
        return auditType;
    }

    public String getContent() {
        return content;
    }

    public Date getFetchDateTime() {
        return fetchDateTime;
    }

    public Integer getId() {
        return id;
    }

    public String getRejectImgs() {
        return rejectImgs;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public Integer getState() {
        return state;
    }

    public Date getSubmitDateTime() {
        return submitDateTime;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAuditDateTime(Date auditDateTime) {
        this.auditDateTime = auditDateTime;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFetchDateTime(Date fetchDateTime) {
        this.fetchDateTime = fetchDateTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRejectImgs(String rejectImgs) {
        this.rejectImgs = rejectImgs;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSubmitDateTime(Date submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
