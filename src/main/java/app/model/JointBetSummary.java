/*
 * Groups per-user totals as a serializable bean: two BigDecimal sums and two counts, all stored
 * and returned unchanged through plain accessors.
 */
package app.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class JointBetSummary implements Serializable {
    /**
     * The totals use BigDecimal, so sums keep exact decimal values instead of binary
     * floating-point approximations.
     */
    public BigDecimal getBetTotal() {
        return this.betTotal;
    }

    public BigDecimal getBonusTotal() {
        return this.bonusTotal;
    }

    public Integer getId() {
        return this.id;
    }

    /**
     * joinNum and succNum are boxed Integers that stay null until set, so unboxing the result into
     * an int before a set throws NullPointerException.
     */
    public Integer getJoinNum() {
        return this.joinNum;
    }

    public Integer getSuccNum() {
        return this.succNum;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setBetTotal(BigDecimal betTotal) {
        this.betTotal = betTotal;
    }

    public void setBonusTotal(BigDecimal bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJoinNum(Integer joinNum) {
        this.joinNum = joinNum;
    }

    public void setSuccNum(Integer succNum) {
        this.succNum = succNum;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    private BigDecimal betTotal;
    private BigDecimal bonusTotal;
    private Integer id;
    private Integer joinNum;
    private Integer succNum;
    private Integer userId;
}
