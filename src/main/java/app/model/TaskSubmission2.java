/*
 * Carries one submission record for a task: ids, a state code, fetch, submit and audit timestamps,
 * reject details, content, two money amounts and several counters. The class only stores and
 * returns these values, one field per accessor pair, and keeps no rule linking them. For example,
 * confirmMoney is never checked against money, and state is not updated when the audit fields
 * change.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class TaskSubmission2 extends BaseEntity {
  /**
   * Boxed codes and ids stay null until set, so compare state with equals rather than unboxing it.
   */
  private Integer state, taskId, userId, id;
  private Date auditDateTime;
  /**
   * auditTime is a separate Integer from auditDateTime; setting one leaves the other untouched.
   */
  private Integer auditTime;
  private String name;
  /**
   * rejectImgs is a single String, so any splitting into several images is left to the reader.
   */
  private String rejectImgs, rejectReason, content;
  /**
   * Primitive counters read 0 when never set, unlike the nullable Integer fields.
   */
  private int submitCounter, commentState;
  private String avatar;
  /**
   * Dates are stored and returned by reference, so edits made through a getter's result alter this
   * record.
   */
  private Date fetchDateTime, submitDateTime;
  private Integer dispute;
  /**
   * Amounts are BigDecimal; compare them with compareTo, because equals also compares scale, so
   * 1.0 and 1.00 are not equal.
   */
  private BigDecimal money, confirmMoney;
  private Integer auditFast;

  public Date getAuditDateTime() {
    return auditDateTime;
  }

  public Integer getAuditFast() {
    return auditFast;
  }

  public Integer getAuditTime() {
    return auditTime;
  }

  public String getAvatar() {
    return avatar;
  }

  public int getCommentState() {
    return commentState;
  }

  public BigDecimal getConfirmMoney() {
    return confirmMoney;
  }

  public String getContent() {
    return content;
  }

  public Integer getDispute() {
    return dispute;
  }

  public Date getFetchDateTime() {
    return fetchDateTime;
  }

  public Integer getId() {
    return id;
  }

  public BigDecimal getMoney() {
    return money;
  }

  public String getName() {
    return name;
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

  public int getSubmitCounter() {
    return submitCounter;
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

  public void setAuditFast(Integer auditFast) {
    this.auditFast = auditFast;
  }

  public void setAuditTime(Integer auditTime) {
    this.auditTime = auditTime;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCommentState(int commentState) {
    this.commentState = commentState;
  }

  public void setConfirmMoney(BigDecimal confirmMoney) {
    this.confirmMoney = confirmMoney;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDispute(Integer dispute) {
    this.dispute = dispute;
  }

  public void setFetchDateTime(Date fetchDateTime) {
    this.fetchDateTime = fetchDateTime;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setMoney(BigDecimal money) {
    this.money = money;
  }

  public void setName(String name) {
    this.name = name;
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

  public void setSubmitCounter(int submitCounter) {
    this.submitCounter = submitCounter;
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
