/*
 * A serializable snapshot of another user's public details: id, nickname, avatar, score, VIP level
 * and two flags, each with plain accessors.
 */
package app.model;

import java.io.Serializable;

public class UserProfile implements Serializable {
  private String id, nickName, avatar;
  /**
   * The field is isFollow, but its accessors are isFollow() and setFollow(boolean), so bean-style
   * tools see a property named follow while field-based mappers see isFollow.
   */
  private boolean advancedAuthRealName, isFollow;
  private int score, vipLevel;

  public String getAvatar() {
    return avatar;
  }

  public String getId() {
    return id;
  }

  public String getNickName() {
    return nickName;
  }

  public int getScore() {
    return score;
  }

  public int getVipLevel() {
    return vipLevel;
  }

  public boolean isAdvancedAuthRealName() {
    return advancedAuthRealName;
  }

  public boolean isFollow() {
    return isFollow;
  }

  public void setAdvancedAuthRealName(boolean advancedAuthRealName) {
    this.advancedAuthRealName = advancedAuthRealName;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setFollow(boolean follow) {
    isFollow = follow;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setVipLevel(int vipLevel) {
    this.vipLevel = vipLevel;
  }
}
