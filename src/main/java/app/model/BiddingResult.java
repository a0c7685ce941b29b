package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

/**
 * The answer to placing a bid: the amount the user has put in.
 */
public class BiddingResult extends BaseEntity {

    private BigDecimal money;

    public BigDecimal getMoney() {
        return money;
    }
}
