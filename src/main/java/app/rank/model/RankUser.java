/*
 * Serializable user entry in a ranking with five string fields: avatar, money, nickName, reward
 * and userId. Each has a plain getter and setter, and all start null.
 */
package app.rank.model;

import java.io.Serializable;

public final class RankUser implements Serializable {
  private String avatar;
  /**
   * money and reward are strings, so comparing or sorting them as numbers needs parsing by the
   * caller.
   */
  private String money;
  private String nickName;
  private String reward;
  private String userId;

  public final String getAvatar() {
    return this.avatar;
  }

  public final String getMoney() {
    return this.money;
  }

  public final String getNickName() {
    return this.nickName;
  }

  public final String getReward() {
    return this.reward;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public final void setMoney(String money) {
    this.money = money;
  }

  public final void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public final void setReward(String reward) {
    this.reward = reward;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }
}
