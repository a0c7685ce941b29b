/*
 * Read-only top-up order with getters only; source and status are plain ints never checked against
 * the documented codes, so an unlisted value passes through as is.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A top-up order: source 10 is Alipay and 11 WeChat; status 1 processing, 2 paid, 3 cancelled.
 */
public class Order extends BaseEntity {

    private Date createTime;
    /**
     * BigDecimal keeps the amount's decimals exact.
     */
    private BigDecimal money;
    private String orderId;
    private int source;
    private int status;

    public Date getCreateTime() {
        return createTime;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }
}
