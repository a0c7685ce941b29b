/*
 * Pairs an int count with a BigDecimal amount. The only constructor sets both and stores the given
 * BigDecimal reference without checking it for null or sign; the setters can replace either value
 * later.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class MoneyItem extends BaseEntity {
    public MoneyItem(int num, BigDecimal money) {
        this.num = num;
        this.money = money;
    }

    private int num;

    private BigDecimal money;

    public BigDecimal getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
