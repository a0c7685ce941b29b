package app.rank.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable progress record: the current reward as a BigDecimal, the current stage number and a
 * count of friends, with plain getters and setters.
 */
public final class StageProgress implements Serializable {
  /**
   * BigDecimal keeps the amount as an exact decimal, but it starts null, so callers need a null
   * check before doing arithmetic.
   */
  private BigDecimal currentReward;
  /**
   * The int fields start at 0 when never set, so an unset stage cannot be told apart from stage 0.
   */
  private int currentStage;
  private int friendGetMoneyCount;

  public final BigDecimal getCurrentReward() {
    return this.currentReward;
  }

  public final int getCurrentStage() {
    return this.currentStage;
  }

  public final int getFriendGetMoneyCount() {
    return this.friendGetMoneyCount;
  }

  public final void setCurrentReward(BigDecimal currentReward) {
    this.currentReward = currentReward;
  }

  public final void setCurrentStage(int currentStage) {
    this.currentStage = currentStage;
  }

  public final void setFriendGetMoneyCount(int friendGetMoneyCount) {
    this.friendGetMoneyCount = friendGetMoneyCount;
  }
}
