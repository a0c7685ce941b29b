/*
 * Serializable set of invite statistics: distance, recentFriendReward, recentStageReward and
 * myIntiteCount. All are strings with plain getters and setters.
 */
package app.rank.model;

import java.io.Serializable;

public final class InviteStats implements Serializable {
  private String distance;
  private String recentFriendReward;
  private String recentStageReward;
  /**
   * Starts as an empty string, unlike the other fields, which start null. Until it is set, a
   * reader gets "" here but null from the other getters.
   */
  private String myIntiteCount = "";

  public final void setMyIntiteCount(String myIntiteCount) {
    this.myIntiteCount = myIntiteCount;
  }

  public final String getDistance() {
    return this.distance;
  }

  public final String getMyIntiteCount() {
    return this.myIntiteCount;
  }

  public final String getRecentFriendReward() {
    return this.recentFriendReward;
  }

  public final String getRecentStageReward() {
    return this.recentStageReward;
  }

  public final void setDistance(String distance) {
    this.distance = distance;
  }

  public final void setRecentFriendReward(String recentFriendReward) {
    this.recentFriendReward = recentFriendReward;
  }

  public final void setRecentStageReward(String recentStageReward) {
    this.recentStageReward = recentStageReward;
  }
}
