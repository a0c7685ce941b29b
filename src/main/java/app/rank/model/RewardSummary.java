package app.rank.model;

import java.io.Serializable;

/**
 * Serializable summary of three strings: distance, recentReward and recentStageReward. It holds
 * the same three fields as TaskSummary but has no task count, and all its fields start null.
 */
public final class RewardSummary implements Serializable {
  private String distance;
  private String recentReward;
  private String recentStageReward;

  public final String getDistance() {
    return this.distance;
  }

  public final String getRecentReward() {
    return this.recentReward;
  }

  public final String getRecentStageReward() {
    return this.recentStageReward;
  }

  public final void setDistance(String distance) {
    this.distance = distance;
  }

  public final void setRecentReward(String recentReward) {
    this.recentReward = recentReward;
  }

  public final void setRecentStageReward(String recentStageReward) {
    this.recentStageReward = recentStageReward;
  }
}
