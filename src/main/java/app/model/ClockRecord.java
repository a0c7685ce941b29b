/*
 * Holds one clock-in record as a mutable bean: each private field is read and written only through
 * its matching getter and setter, with no checks or derived values. All fields are object types,
 * so any value that was never set reads back as null. Implementing Serializable lets instances
 * travel through Java serialization.
 */
package app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ClockRecord implements Serializable {
    public BigDecimal getBonus() {
        return this.bonus;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this record.
     */
    public Date getClockTime() {
        return this.clockTime;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getDate() {
        return this.date;
    }

    public Integer getId() {
        return this.id;
    }

    public BigDecimal getMoney() {
        return this.money;
    }

    public Integer getState() {
        return this.state;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setBonus(BigDecimal bonus) {
        this.bonus = bonus;
    }

    public void setClockTime(Date clockTime) {
        this.clockTime = clockTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    private BigDecimal bonus;
    private Date clockTime;
    private Date createTime;
    private Date date;
    private Integer id;
    private BigDecimal money;
    private Integer state;
    private Integer userId;
}
