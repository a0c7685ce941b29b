/*
 * Holds today and running-total figures as two Strings plus four int counters, made serializable
 * through java.io.Serializable rather than BaseEntity.
 */
package app.model;

import java.io.Serializable;

public class TodayTotalCount implements Serializable {
  /**
   * today and total are kept as text, so no parsing or arithmetic happens on them here.
   */
  private String today;
  private String total;
  /**
   * Counters default to 0, and no rule ties today's numbers to the totals, so a total can be set
   * lower than a today value.
   */
  private int todayOneNumber, todayTwoNumber, totalOneNumber, totalTwoNumber;

  public String getToday() {
    return today;
  }

  public int getTodayOneNumber() {
    return todayOneNumber;
  }

  public int getTodayTwoNumber() {
    return todayTwoNumber;
  }

  public String getTotal() {
    return total;
  }

  public int getTotalOneNumber() {
    return totalOneNumber;
  }

  public int getTotalTwoNumber() {
    return totalTwoNumber;
  }

  public void setToday(String today) {
    this.today = today;
  }

  public void setTodayOneNumber(int todayOneNumber) {
    this.todayOneNumber = todayOneNumber;
  }

  public void setTodayTwoNumber(int todayTwoNumber) {
    this.todayTwoNumber = todayTwoNumber;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public void setTotalOneNumber(int totalOneNumber) {
    this.totalOneNumber = totalOneNumber;
  }

  public void setTotalTwoNumber(int totalTwoNumber) {
    this.totalTwoNumber = totalTwoNumber;
  }
}
