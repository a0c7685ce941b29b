/*
 * Serializable record for one friend in a ranking: avatar, nickname, user id and two amounts,
 * friendReward and money. Each field is a string with a plain getter and setter. Nothing is
 * checked when a value is set, and every field stays null until it is set.
 */
package app.rank.model;

import java.io.Serializable;

public final class FriendRankItem implements Serializable {
  private String avatar;
  /**
   * Amounts are kept as strings, so any numeric use or formatting is left to the code that reads
   * them.
   */
  private String friendReward;
  private String money;
  private String nickName;
  private String userId;

  public final String getAvatar() {
    return this.avatar;
  }

  public final String getFriendReward() {
    return this.friendReward;
  }

  public final String getMoney() {
    return this.money;
  }

  public final String getNickName() {
    return this.nickName;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public final void setFriendReward(String friendReward) {
    this.friendReward = friendReward;
  }

  public final void setMoney(String money) {
    this.money = money;
  }

  public final void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }
}
