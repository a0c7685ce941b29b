/*
 * Serializable ranking entry of five strings: avatar, money, nickName, reward and userId.
 * RankAdapter reads the avatar, nickname, reward and money of one record to fill a rank row.
 */
package app.rank.model;

import java.io.Serializable;

public final class RankRecord implements Serializable {
  private String avatar;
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
