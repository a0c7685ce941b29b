package app.rank.model;

import java.io.Serializable;

/**
 * Serializable description of one reward stage: its stage number, an int maxNum and a reward kept
 * as a string. The two ints start at 0 and the reward starts null.
 */
public final class StageReward implements Serializable {
  private int maxNum;
  private String reward;
  private int stageNum;

  public final int getMaxNum() {
    return this.maxNum;
  }

  public final String getReward() {
    return this.reward;
  }

  public final int getStageNum() {
    return this.stageNum;
  }

  public final void setMaxNum(int maxNum) {
    this.maxNum = maxNum;
  }

  public final void setReward(String reward) {
    this.reward = reward;
  }

  public final void setStageNum(int stageNum) {
    this.stageNum = stageNum;
  }
}
