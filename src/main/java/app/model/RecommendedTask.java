/*
 * Extends Task with extra display data: a credit amount, a red packet value, a recommend flag and
 * a VIP level, each kept in a private field with plain accessors.
 */
package app.model;

import java.math.BigDecimal;

/**
 * 推荐任务
 */
public class RecommendedTask extends Task {

    public BigDecimal getCreditMoney() {
        return creditMoney;
    }

    public int getRedPacket() {
        return redPacket;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRedPacket(int redPacket) {
        this.redPacket = redPacket;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException; the
     * int overload above stores into the same field without boxing.
     */
    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    private BigDecimal creditMoney;
    private int redPacket;
    /**
     * 推荐标识
     */
    private boolean recommend;
    /**
     * 用户等级
     */
    private int vipLevel;
    private static final long serialVersionUID = 1L;
}
