/*
 * Holds one friend entry as plain mutable state: boxed identifiers, a creation date, two
 * BigDecimal amounts, display and contact strings, plus a reward flag and a counter. Every
 * accessor only returns or replaces a single field, so no validation, defaulting or derived value
 * happens here. Whatever fills the object, such as a parser or the caller, decides every value.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class FriendShare extends BaseEntity {
  /**
   * Primitive, so an entry whose flag was never set reads as false rather than null.
   */
  private boolean hasFirstWeChatReward;
  /**
   * The property name begins with get, which is why its accessors are named getGetMoneyNum and
   * setGetMoneyNum; an unset count reads as 0.
   */
  private int getMoneyNum;
  @Deprecated
  private int taskFour;
  /**
   * Boxed, so each of these can be null; unboxing one into an int while it is null throws
   * NullPointerException.
   */
  private Integer id, friendId, friendType, userId;
  /**
   * The getter hands back the stored Date itself, so changing it through the returned reference
   * changes this entry.
   */
  private Date friendCreateTime;
  private BigDecimal todayShare, totalShare;
  private String friendAvatar, friendNickName, phone, invalidReason;

  public String getFriendAvatar() {
    return friendAvatar;
  }

  public Date getFriendCreateTime() {
    return friendCreateTime;
  }

  public Integer getFriendId() {
    return friendId;
  }

  public String getFriendNickName() {
    return friendNickName;
  }

  public Integer getFriendType() {
    return friendType;
  }

  public int getGetMoneyNum() {
    return getMoneyNum;
  }

  public Integer getId() {
    return id;
  }

  public String getInvalidReason() {
    return invalidReason;
  }

  public String getPhone() {
    return phone;
  }

  @Deprecated
  public int getTaskFour() {
    return taskFour;
  }

  public BigDecimal getTodayShare() {
    return todayShare;
  }

  public BigDecimal getTotalShare() {
    return totalShare;
  }

  public Integer getUserId() {
    return userId;
  }

  public boolean isHasFirstWeChatReward() {
    return hasFirstWeChatReward;
  }

  public void setFriendAvatar(String friendAvatar) {
    this.friendAvatar = friendAvatar;
  }

  public void setFriendCreateTime(Date friendCreateTime) {
    this.friendCreateTime = friendCreateTime;
  }

  public void setFriendId(Integer friendId) {
    this.friendId = friendId;
  }

  public void setFriendNickName(String friendNickName) {
    this.friendNickName = friendNickName;
  }

  public void setFriendType(Integer friendType) {
    this.friendType = friendType;
  }

  public void setGetMoneyNum(int getMoneyNum) {
    this.getMoneyNum = getMoneyNum;
  }

  public void setHasFirstWeChatReward(boolean hasFirstWeChatReward) {
    this.hasFirstWeChatReward = hasFirstWeChatReward;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setInvalidReason(String invalidReason) {
    this.invalidReason = invalidReason;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  @Deprecated
  public void setTaskFour(int taskFour) {
    this.taskFour = taskFour;
  }

  public void setTodayShare(BigDecimal todayShare) {
    this.todayShare = todayShare;
  }

  public void setTotalShare(BigDecimal totalShare) {
    this.totalShare = totalShare;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }
}
