package app.rank.model;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a period label with a list of ranking entries of type D. The list is stored as List<?
 * extends D> and returned as List<D> through a cast, without copying.
 */
public final class RankPeriodData<D> implements Serializable {
  private String period;
  private List<? extends D> rankAgent;

  public final String getPeriod() {
    return this.period;
  }

  public final List<D> getRankAgent() {
    return (List<D>) this.rankAgent;
  }

  public final void setPeriod(String period) {
    this.period = period;
  }

  public final void setRankAgent(List<? extends D> rankAgent) {
    this.rankAgent = rankAgent;
  }
}
