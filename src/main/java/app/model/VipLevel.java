/*
 * Describes a membership tier's fees, limits and prices, and provides five shared preset tiers
 * built once in a static initializer. Each preset is one process-wide mutable instance, so calling
 * any of its public setters changes that tier for every reader of the constant. Fees and prices
 * are floats, so values like 0.12f are binary approximations, and sums of them drift by small
 * amounts.
 */
package app.model;

import java.io.Serializable;

public class VipLevel implements Serializable {
  private int level, time, parallelTaskCount;
  private float serverCost, topDiscount, rechargeWithdrawHandlingFee, incomeWithdrawHandlingFee,
      oldValue, newValue;
  private String name;
  /**
   * Declared first but filled second in the static block; its level is 100 rather than the next
   * number in sequence.
   */
  public static final VipLevel VIP_100 = new VipLevel();
  public static final VipLevel VIP_0 = new VipLevel();
  public static final VipLevel VIP_1 = new VipLevel();
  public static final VipLevel VIP_2 = new VipLevel();
  public static final VipLevel VIP_3 = new VipLevel();

  static {
    VIP_0.setLevel(0);
    VIP_0.setName("普通用户");
    // time is -1 here, while the other presets use the positive counts 7, 30, 90 and 365.
    VIP_0.setTime(-1);
    VIP_0.setServerCost(0.12f);
    // topDiscount is passed an int literal, which widens to the float 10.0.
    VIP_0.setTopDiscount(10);
    VIP_0.setRechargeWithdrawHandlingFee(0.08f);
    VIP_0.setIncomeWithdrawHandlingFee(0.01f);
    VIP_0.setParallelTaskCount(2);
    VIP_0.setOldValue(0);
    VIP_0.setNewValue(0);

    VIP_100.setLevel(100);
    VIP_100.setName("体验会员（7天）");
    VIP_100.setTime(7);
    VIP_100.setServerCost(0.1f);
    VIP_100.setTopDiscount(8);
    VIP_100.setRechargeWithdrawHandlingFee(0.08f);
    VIP_100.setIncomeWithdrawHandlingFee(0.01f);
    VIP_100.setParallelTaskCount(2);
    // oldValue and newValue are set as a pair on every preset; here they are 9.9 and 0.01.
    VIP_100.setOldValue(9.9f);
    VIP_100.setNewValue(0.01f);

    VIP_1.setLevel(1);
    VIP_1.setName("月度会员");
    VIP_1.setTime(30);
    VIP_1.setServerCost(0.1f);
    VIP_1.setTopDiscount(8);
    VIP_1.setRechargeWithdrawHandlingFee(0.05f);
    VIP_1.setIncomeWithdrawHandlingFee(0);
    VIP_1.setParallelTaskCount(8);
    VIP_1.setOldValue(88f);
    VIP_1.setNewValue(38f);

    VIP_2.setLevel(2);
    VIP_2.setName("季度会员");
    // 30 * 3 is folded to 90 at compile time.
    VIP_2.setTime(30 * 3);
    VIP_2.setServerCost(0.09f);
    VIP_2.setTopDiscount(7);
    VIP_2.setRechargeWithdrawHandlingFee(0.03f);
    VIP_2.setIncomeWithdrawHandlingFee(0);
    VIP_2.setParallelTaskCount(16);
    VIP_2.setOldValue(298);
    VIP_2.setNewValue(98f);

    VIP_3.setLevel(3);
    VIP_3.setName("年度会员");
    VIP_3.setTime(365);
    VIP_3.setServerCost(0.08f);
    VIP_3.setTopDiscount(6);
    VIP_3.setRechargeWithdrawHandlingFee(0.02f);
    VIP_3.setIncomeWithdrawHandlingFee(0);
    // The only negative parallelTaskCount among the presets; the other tiers use 2, 2, 8 and 16.
    VIP_3.setParallelTaskCount(-1);
    VIP_3.setOldValue(998);
    VIP_3.setNewValue(388f);
  }

  public float getIncomeWithdrawHandlingFee() {
    return incomeWithdrawHandlingFee;
  }

  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public float getNewValue() {
    return newValue;
  }

  public float getOldValue() {
    return oldValue;
  }

  public int getParallelTaskCount() {
    return parallelTaskCount;
  }

  public float getRechargeWithdrawHandlingFee() {
    return rechargeWithdrawHandlingFee;
  }

  public float getServerCost() {
    return serverCost;
  }

  public int getTime() {
    return time;
  }

  public float getTopDiscount() {
    return topDiscount;
  }

  public void setIncomeWithdrawHandlingFee(float incomeWithdrawHandlingFee) {
    this.incomeWithdrawHandlingFee = incomeWithdrawHandlingFee;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNewValue(float newValue) {
    this.newValue = newValue;
  }

  public void setOldValue(float oldValue) {
    this.oldValue = oldValue;
  }

  public void setParallelTaskCount(int parallelTaskCount) {
    this.parallelTaskCount = parallelTaskCount;
  }

  public void setRechargeWithdrawHandlingFee(float rechargeWithdrawHandlingFee) {
    this.rechargeWithdrawHandlingFee = rechargeWithdrawHandlingFee;
  }

  public void setServerCost(float serverCost) {
    this.serverCost = serverCost;
  }

  public void setTime(int time) {
    this.time = time;
  }

  public void setTopDiscount(float topDiscount) {
    this.topDiscount = topDiscount;
  }
}
