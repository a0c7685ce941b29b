package app.rank.model;

import java.io.Serializable;

/**
 * Serializable task summary with four strings: distance, recentReward, recentStageReward and
 * recentTaskCount. Each has a plain getter and setter.
 */
public final class TaskSummary implements Serializable {
  private String distance;
  private String recentReward;
  private String recentStageReward;
  /**
   * Starts as an empty string, while the other three fields start null. Before any set,
   * getRecentTaskCount returns "" rather than null.
   */
  private String recentTaskCount = "";

  public final void setRecentTaskCount(String recentTaskCount) {
    this.recentTaskCount = recentTaskCount;
  }

  public final String getDistance() {
    return this.distance;
  }

  public final String getRecentReward() {
    return this.recentReward;
  }

  public final String getRecentStageReward() {
    return this.recentStageReward;
  }

  public final String getRecentTaskCount() {
    return this.recentTaskCount;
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
