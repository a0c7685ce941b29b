package app.rank.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable description of a VIP plan. Money values are BigDecimal: price, originalPrice,
 * recommendDiscount and newTaskCharge. Counts and limits are boxed Integer: days, id,
 * loginDeviceLimit, releaseTaskLimit, state and topTimeLimit. top and vipLevel are primitive ints.
 * Setters store values without any checks.
 */
public final class VipProduct implements Serializable {
  /**
   * Integer fields may be null, and unboxing a null Integer into an int throws
   * NullPointerException.
   */
  private Integer days;
  private Integer id;
  private Integer loginDeviceLimit;
  private BigDecimal newTaskCharge;
  private BigDecimal originalPrice;
  /**
   * BigDecimal.equals also compares scale, so 9.9 and 9.90 are unequal; compareTo compares the
   * values alone.
   */
  private BigDecimal price;
  private BigDecimal recommendDiscount;
  private Integer releaseTaskLimit;
  private Integer state;
  /**
   * top and vipLevel are primitive, so a missing value reads as 0 rather than null.
   */
  private int top;
  private Integer topTimeLimit;
  private int vipLevel;

  public final Integer getDays() {
    return this.days;
  }

  public final Integer getId() {
    return this.id;
  }

  public final Integer getLoginDeviceLimit() {
    return this.loginDeviceLimit;
  }

  public final BigDecimal getNewTaskCharge() {
    return this.newTaskCharge;
  }

  public final BigDecimal getOriginalPrice() {
    return this.originalPrice;
  }

  public final BigDecimal getPrice() {
    return this.price;
  }

  public final BigDecimal getRecommendDiscount() {
    return this.recommendDiscount;
  }

  public final Integer getReleaseTaskLimit() {
    return this.releaseTaskLimit;
  }

  public final Integer getState() {
    return this.state;
  }

  public final int getTop() {
    return this.top;
  }

  public final Integer getTopTimeLimit() {
    return this.topTimeLimit;
  }

  public final int getVipLevel() {
    return this.vipLevel;
  }

  public final void setDays(Integer days) {
    this.days = days;
  }

  public final void setId(Integer id) {
    this.id = id;
  }

  public final void setLoginDeviceLimit(Integer loginDeviceLimit) {
    this.loginDeviceLimit = loginDeviceLimit;
  }

  public final void setNewTaskCharge(BigDecimal newTaskCharge) {
    this.newTaskCharge = newTaskCharge;
  }

  public final void setOriginalPrice(BigDecimal originalPrice) {
    this.originalPrice = originalPrice;
  }

  public final void setPrice(BigDecimal price) {
    this.price = price;
  }

  public final void setRecommendDiscount(BigDecimal recommendDiscount) {
    this.recommendDiscount = recommendDiscount;
  }

  public final void setReleaseTaskLimit(Integer releaseTaskLimit) {
    this.releaseTaskLimit = releaseTaskLimit;
  }

  public final void setState(Integer state) {
    this.state = state;
  }

  public final void setTop(int top) {
    this.top = top;
  }

  public final void setTopTimeLimit(Integer topTimeLimit) {
    this.topTimeLimit = topTimeLimit;
  }

  public final void setVipLevel(int vipLevel) {
    this.vipLevel = vipLevel;
  }
}
