/*
 * Holds one appeal case between two parties as a flat bean. The plaintiff and defendant sides each
 * have an Integer id, a name, an avatar and a content text. The case itself has an id, bizId,
 * reason, type, state, creation and refute times, and several audit flags. Every field is reached
 * through a plain getter and setter pair with no validation, and nothing links the two sides or
 * derives one field from another.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

public class AppealRecord extends BaseEntity {
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     * submitAgainState behaves the same way, unlike the boxed state and type fields, which start
     * as null.
     */
    private int auditAgain;

    private String bizId;

    private Date createTime;

    /**
     * The defendant and plaintiff ids are boxed Integers that stay null until set. The matching
     * name, avatar and content strings are stored separately, and this class does not keep them in
     * step with the id.
     */
    private Integer defendant;

    private String defendantAvatar;

    private String defendantContent;

    private String defendantName;

    private Integer id;

    private Integer plaintiff;

    private String plaintiffAvatar;

    private String plaintiffContent;

    private String plaintiffName;

    private String reason;

    private Date refuteTime;

    private Integer state;

    private int submitAgainState;

    /**
     * Tri-state Boolean that is null when never set. Using isTaskMasterAudit() directly in a
     * condition then throws NullPointerException, so any condition on it must handle null.
     */
    private Boolean taskMasterAudit;

    private Integer type;

    public int getAuditAgain() {
        return auditAgain;
    }

    public String getBizId() {
        return bizId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDefendant() {
        return defendant;
    }

    public String getDefendantAvatar() {
        return defendantAvatar;
    }

    public String getDefendantContent() {
        return defendantContent;
    }

    public String getDefendantName() {
        return defendantName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPlaintiff() {
        return plaintiff;
    }

    public String getPlaintiffAvatar() {
        return plaintiffAvatar;
    }

    public String getPlaintiffContent() {
        return plaintiffContent;
    }

    public String getPlaintiffName() {
        return plaintiffName;
    }

    public String getReason() {
        return reason;
    }

    public Date getRefuteTime() {
        return refuteTime;
    }

    public Integer getState() {
        return state;
    }

    public int getSubmitAgainState() {
        return submitAgainState;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Named in the is-style, but it returns the boxed Boolean field as is, so the result can be
     * null.
     */
    public Boolean isTaskMasterAudit() {
        return taskMasterAudit;
    }

    public void setAuditAgain(int auditAgain) {
        this.auditAgain = auditAgain;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDefendant(Integer defendant) {
        this.defendant = defendant;
    }

    public void setDefendantAvatar(String defendantAvatar) {
        this.defendantAvatar = defendantAvatar;
    }

    public void setDefendantContent(String defendantContent) {
        this.defendantContent = defendantContent;
    }

    public void setDefendantName(String defendantName) {
        this.defendantName = defendantName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPlaintiff(Integer plaintiff) {
        this.plaintiff = plaintiff;
    }

    public void setPlaintiffAvatar(String plaintiffAvatar) {
        this.plaintiffAvatar = plaintiffAvatar;
    }

    public void setPlaintiffContent(String plaintiffContent) {
        this.plaintiffContent = plaintiffContent;
    }

    public void setPlaintiffName(String plaintiffName) {
        this.plaintiffName = plaintiffName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefuteTime(Date refuteTime) {
        this.refuteTime = refuteTime;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSubmitAgainState(int submitAgainState) {
        this.submitAgainState = submitAgainState;
    }

    public void setTaskMasterAudit(Boolean taskMasterAudit) {
        this.taskMasterAudit = taskMasterAudit;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
